package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's factory interface, a provider (yh1). */
public interface qh1 extends yh1 {
}
