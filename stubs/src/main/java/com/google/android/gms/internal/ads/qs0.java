package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's signals task graph. */
public class qs0 extends ns0 {
}
