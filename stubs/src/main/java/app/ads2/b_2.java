package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.hc0;
import com.google.android.gms.internal.ads.iw;
import com.google.android.gms.internal.ads.kr0;
import com.google.android.gms.internal.ads.tt0;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.internal.ads.zs;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's ad loader that AdObjectFactory builds (index 0); it keeps what it was
 * built from, k being its context. y3 gives the component of one ad format.
 */
public class b_2 {
    public final iw iw;
    public final Context k;
    public final h9 h9;
    public final kr0 kr0;
    public final zs executor;
    public final ScheduledExecutorService scheduler;
    public final hc0 hc0;
    public final tt0 tt0;
    public final ws ws;

    public b_2(iw iw, Context context, h9 h9, kr0 kr0, zs executor,
            ScheduledExecutorService scheduler, hc0 hc0, tt0 tt0, ws ws) {
        this.iw = iw;
        this.k = context;
        this.h9 = h9;
        this.kr0 = kr0;
        this.executor = executor;
        this.scheduler = scheduler;
        this.hc0 = hc0;
        this.tt0 = tt0;
        this.ws = ws;
    }

    public Component y3(Object context, Object request, String format, Object extras,
            Object listener) {
        return new Component(() -> new t4.a_2(context, format));
    }

    /** A component of one ad format: c provides its ad. */
    public static class Component {
        public final yh1 c;

        Component(yh1 c) {
            this.c = c;
        }
    }
}
