package u0;

import java.util.concurrent.ThreadPoolExecutor;

import app.ads2.MultiEventListener;

/**
 * Stand-in for EmojiCompat's background load: this build has no emoji font loader, so the load
 * fails as it does on a device without a font provider, and the pool is shut down.
 */
public class p_2 implements Runnable {
    private final v4.c_2 callback;
    private final ThreadPoolExecutor pool;

    /**
     * The loader goes unused; a real load reads metadata and can succeed.
     */
    public p_2(MultiEventListener loader, v4.c_2 callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }

    @Override
    public void run() {
        try {
            callback.onFailed(
                    new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            pool.shutdown();
        }
    }
}
