/*
 * Reacts to the end of a full-screen show started by AppOpenAdManager.showAdIfAvailable. On
 * dismissal and on failure alike it drops the spent ad, clears isShowing, runs the caller's
 * handler and starts the next load.
 */
package app.ads;

import android.app.Activity;

public final class AdShowCallback extends fullscreen.ShowCallbackBase
{
    public final AppOpenAdManager manager;
    public final Callback appOpenHandler;
    public final Activity activity;

    public AdShowCallback(Activity activity, AppOpenAdManager manager, Callback appOpenHandler)
    {
        super(7);
        this.manager = manager;
        this.appOpenHandler = appOpenHandler;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        // loadedAd is cleared before loadAd so isAdAvailable reports false and the new request is
        // not skipped.
        this.manager.loadedAd = null;
        this.manager.isShowing = false;
        this.appOpenHandler.run();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent()
    {
        this.manager.loadedAd = null;
        this.manager.isShowing = false;
        this.appOpenHandler.run();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {}
}
