package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's signal source that ie0 provides and p2.c_2 holds. */
public class wo0 {
}
