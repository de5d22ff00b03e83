package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK listener that MultiEventListener.m forwards an s6 to. */
public interface ct {
    void c(s6 value);
}
