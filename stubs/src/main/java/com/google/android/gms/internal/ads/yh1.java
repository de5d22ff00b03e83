package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's provider interface: h() gives its value. */
public interface yh1 {
    Object h();
}
