/*
 * Receives the outcome of a load started by AppOpenAdManager.loadAd and writes it back into that
 * manager's public fields. Either outcome clears isLoading so another load can begin.
 */
package app.ads;

import com.google.android.gms.internal.ads.tb;

import java.util.Date;

import adloading.LoadCallbackBase;
import adrequests.AdLoadError;

public final class AdLoadCallback extends LoadCallbackBase
{
    public final AppOpenAdManager owner;

    public AdLoadCallback( AppOpenAdManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad( AdLoadError loadAdError)
    {
        this.owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded( Object ad)
    {
        this.owner.loadedAd = (tb) ad;
        this.owner.isLoading = false;
        // Stamping the time here starts the four-hour window that isAdAvailable measures.
        this.owner.loadTime = (new Date()).getTime();
    }
}
