package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's flag list: J4 is the signal-generation timeout in seconds. */
public class gf {
    public static final bf J4 = new bf(10);
}
