package fullscreen;

/**
 * Stand-in for the ad SDK's full-screen content callback: a shown ad reports showed, impression,
 * then dismissed; subclasses override what they need.
 */
public abstract class ShowCallbackBase {

    public ShowCallbackBase(int kind) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    /**
     * Runs a show as the SDK reports it on the main thread; a rewarded show grants its reward
     * before the ad is dismissed.
     */
    public final void show(Runnable reward) {
        // Nothing shows; unlike a real ad, dismissal follows at once and failure never fires.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            onAdShowedFullScreenContent();
            onAdImpression();
            if (reward != null) {
                reward.run();
            }
            onAdDismissedFullScreenContent();
        });
    }
}
