package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's background executor type; the shared one is at.a. */
public class zs {
}
