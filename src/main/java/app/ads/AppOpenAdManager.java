/*
 * Holds at most one loaded ad, plus load and show flags that AdLoadCallback and AdShowCallback
 * write back through the public fields. loadAd starts a request only when none is running and no
 * fresh ad is held. showAdIfAvailable shows the held ad, or with none runs the handler at once and
 * loads one for next time.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.tb;

import java.util.Date;

import logging.Logger;

public final class AppOpenAdManager
{
    public tb loadedAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0L;

    // a loaded ad is only used within four hours
    public final boolean isAdAvailable()
    {
        // Example: an ad loaded at time T is still usable at T plus 14,399,999 ms. At exactly T
        // plus 14,400,000 ms (4 × 3,600,000) the difference is no longer less, so the ad counts as
        // expired.
        return (this.loadedAd != null) && ((new Date()).getTime() - this.loadTime < 14400000L);
    }

    public final void loadAd( Context context)
    {
        if (!this.isLoading && !this.isAdAvailable())
        {
            this.isLoading = true;
            app.ads2.MultiEventListener requestBuilder = new app.ads2.MultiEventListener(12);
            tb.a(context, "ca-app-pub-0000000000000000/0000000000", new adrequest.AdRequestParams(requestBuilder), 2, new AdLoadCallback(this));
        }
    }

    public final void showAdIfAvailable(Activity activity, Callback appOpenHandler)
    {
        if (!this.isShowing)
        {
            if (!this.isAdAvailable())
            {
                appOpenHandler.run();
                this.loadAd(activity);
            }
            else
            {
                Log.d("AppOpenAdManager", "Will show ad.");
                tb ad = this.loadedAd;
                AdShowCallback fullScreenCallback = new AdShowCallback(activity, this, appOpenHandler);
                ad.b.i = fullScreenCallback;
                // Set before the show call so that a second showAdIfAvailable during the show
                // returns at once, without running its handler.
                this.isShowing = true;

                try
                {
                    ad.a.N0(ObjectWrapper.wrap(activity), ad.b);
                }
                catch (RemoteException e)
                {
                    Logger.error("#007 Could not call remote method.", e);
                    // A show that never started is handled as a failed show.
                    fullScreenCallback.onAdFailedToShowFullScreenContent();
                }
            }
        }
    }
}
