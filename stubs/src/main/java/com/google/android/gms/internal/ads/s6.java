package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK value that q6.m hands on to ct.c. */
public class s6 {
}
