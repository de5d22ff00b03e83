package logging;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class Logger {

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
