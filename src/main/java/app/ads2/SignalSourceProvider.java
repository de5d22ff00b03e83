/*
 * Builds a new p2.c_2 on each call from the shared at.a executor, the value 1 and the wo0 that the
 * wrapped ie0 returns; SignalGenerator repeats these steps itself from sourceProvider.
 */
package app.ads2;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.ie0;
import com.google.android.gms.internal.ads.qh1;
import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.internal.ads.zs;

public final class SignalSourceProvider implements qh1 {
    public final yh1 sourceProvider;

    public SignalSourceProvider(ie0 provider) {
        this.sourceProvider = provider;
    }

    @Override
    public final Object h() {
        zs executor = at.a;
        k4.e_2.X(executor);
        wo0 source = (wo0)((ie0)this.sourceProvider).h();
        return new p2.c_2(executor, 1, source);
    }
}
