package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import androidx.lifecycle.k_2;

import java.util.Map;

import app.ads2.MultiEventListener;

/**
 * Routes lifecycle events to FruitLinkApplication; only ON_START leads to a call.
 */
public class FruitLinkApplication_LifecycleAdapter {
    public final FruitLinkApplication app;

    public FruitLinkApplication_LifecycleAdapter(FruitLinkApplication app) {
        this.app = app;
    }

    public final void callMethods(k_2 event, boolean onAny, MultiEventListener logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is ignored since no method handles it.
        if (onAny) {
            return;
        }
        if (event == k_2.ON_START) {
            if (hasLogger) {
                // The logger keeps a bit mask per method name so each method is called only once.
                Map calledMethods = (Map) logger.payload;
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                int mask = previous != null ? previous : 0;
                // Bit 1 stands for this method; a later call with the same logger is skipped.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Without a logger every ON_START calls the method, with no duplicate check.
            app.onMoveToForeground();
        }
    }
}
