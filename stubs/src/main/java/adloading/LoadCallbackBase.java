package adloading;

/**
 * Stand-in for the ad SDK's load callback: receives the loaded ad or the load error.
 */
public abstract class LoadCallbackBase {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(adrequests.AdLoadError error) {
    }

    /**
     * Delivers a loaded ad on the main thread, as the SDK does.
     */
    public final void deliver(Object ad) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onAdLoaded(ad));
    }
}
