package com.google.android.gms.internal.ads;

/** Stand-in for an ad SDK interface: a_5() gives the banner ad (t4.a_2). */
public interface z11 {
    t4.a_2 a_5();
}
