package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adloading.LoadCallbackBase;
import adrequest.AdRequestParams;
import app.ads.Callback;

/**
 * Stand-in for the ad SDK's rewarded ad (not rebuilt): every load delivers a new ad on the main
 * thread; a show grants the reward before the ad is dismissed.
 */
public final class sq {
    public final FullScreenContent c = new FullScreenContent();

    public static void a(Context context, String adUnitId, AdRequestParams request, LoadCallbackBase loadCallback) {
        loadCallback.deliver(new sq());
    }

    public void b(Activity activity, Callback reward) {
        c.i.show(reward::run);
    }
}
