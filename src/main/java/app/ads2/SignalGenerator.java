/*
 * Builds a signal-generation result on each call. It takes a qs0 from signalsProvider and builds a
 * p2.c_2 step from the shared at.a executor and the wo0 from the SignalSourceProvider's inner
 * provider. It then starts a GENERATE_SIGNALS stage with the config's d() value, chains the step
 * with t, passes a number of seconds read from gf.J4 to z, and returns the f() result.
 */
package app.ads2;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ie0;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.ns0;
import com.google.android.gms.internal.ads.ps0;
import com.google.android.gms.internal.ads.qh1;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.u10;
import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.internal.ads.zs;

import java.util.concurrent.TimeUnit;

public final class SignalGenerator implements qh1 {

    public final yh1 signalsProvider;
    public final yh1 signalSourceProvider;
    public final yh1 configProvider;

    /**
     * configProvider can only be a u10, so the cast in h() holds; signalSource must still be a
     * SignalSourceProvider, or h() throws a ClassCastException.
     */
    public SignalGenerator(yh1 signals, yh1 signalSource, u10 config) {
        this.signalsProvider = signals;
        this.signalSourceProvider = signalSource;
        this.configProvider = config;
    }

    @Override
    public final Object h() {
        // The provider's result must be a qs0; it is held as ns0 for the b call.
        ns0 signals = (qs0)this.signalsProvider.h();
        // signalSourceProvider must be a SignalSourceProvider. Its executor wrapper is rebuilt
        // here from sourceProvider rather than taken from its h().
        SignalSourceProvider source = (SignalSourceProvider)this.signalSourceProvider;
        zs executor = at.a;
        k4.e_2.X(executor);
        wo0 signalSource = (wo0)((ie0)source.sourceProvider).h(); 
        p2.c_2 sourceStep = new p2.c_2(executor, 1, signalSource);
        t10 config = ((u10)this.configProvider).h();
        il0 pipeline = signals.b(config.d(), ps0.GENERATE_SIGNALS).t(sourceStep);
        // The seconds are looked up through q2.r_2.d.c.a(gf.J4) on every call and must come back
        // as an Integer.
        int timeoutSeconds = ((Integer)q2.r_2.d.c.a(gf.J4)).intValue();
        return pipeline.z(timeoutSeconds, TimeUnit.SECONDS).f();
    }
}
