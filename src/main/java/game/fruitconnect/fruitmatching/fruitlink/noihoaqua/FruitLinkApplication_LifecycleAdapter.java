package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to FruitLinkApplication; only ON_START leads to a call.
 */
public class FruitLinkApplication_LifecycleAdapter implements GeneratedAdapter {
    public final FruitLinkApplication app;

    public FruitLinkApplication_LifecycleAdapter(FruitLinkApplication app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
                                  MethodCallsLogger logger) {
        // The any-event pass is ignored since no method handles it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger keeps a bit mask per method name so each method is called only once;
            // bit 1 stands for this method, and a later call with the same logger is skipped.
            if (logger != null && !logger.approveCall("onMoveToForeground", 1)) {
                return;
            }
            // Without a logger every ON_START calls the method, with no duplicate check.
            app.onMoveToForeground();
        }
    }
}
