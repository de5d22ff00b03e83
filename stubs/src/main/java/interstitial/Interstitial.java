package interstitial;

import android.app.Activity;
import android.content.Context;

import adloading.LoadCallbackBase;
import adrequest.AdRequestParams;
import fullscreen.ShowCallbackBase;

/**
 * Stand-in for the ad SDK's interstitial ad (not rebuilt): every load delivers a new ad on the
 * main thread; a show runs the ad's callback as a shown and closed ad does.
 */
public final class Interstitial {
    public ShowCallbackBase callback;

    public static void load(Context context, String adUnitId, AdRequestParams request, LoadCallbackBase loadCallback) {
        // Unlike the real SDK, arguments are ignored and loading never fails.
        loadCallback.deliver(new Interstitial());
    }

    public void b(ShowCallbackBase callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        callback.show(null);
    }
}
