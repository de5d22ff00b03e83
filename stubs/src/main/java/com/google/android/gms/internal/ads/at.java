package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's executors holder: a is the shared background executor. */
public class at {
    public static final zs a = new zs();
}
