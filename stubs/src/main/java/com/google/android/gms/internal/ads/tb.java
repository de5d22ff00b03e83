package com.google.android.gms.internal.ads;

import android.content.Context;

import adloading.LoadCallbackBase;
import adrequest.AdRequestParams;

/**
 * Stand-in for the ad SDK's app-open ad (not rebuilt): every load delivers a new ad on the main
 * thread; its presenter a shows its content b.
 */
public final class tb {
    public final FullScreenContent a = new FullScreenContent();
    public final FullScreenContent b = new FullScreenContent();

    public static void a(Context context, String adUnitId, AdRequestParams request, int orientation, LoadCallbackBase loadCallback) {
        loadCallback.deliver(new tb());
    }
}
