package com.google.android.gms.ads;

import android.content.Context;

import listeners.CompletionListener;

/**
 * Stand-in for the ad SDK's entry point (not rebuilt): the stand-in ads need no start-up.
 */
public final class MobileAds {

    public static void a(Context context, CompletionListener listener) {
    }
}
