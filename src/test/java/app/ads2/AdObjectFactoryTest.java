/*
 * Checks that AdObjectFactory, given nine providers and an index, builds that index's object. Each
 * constructor field must come from the provider at the matching position. Where a provider wraps a
 * value, the test expects the inner value in the field, and a null provider value is expected to
 * become a fixed default.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.widget.a0_2;

import com.google.android.gms.internal.ads.*;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdObjectFactoryTest {

    /**
     * Wraps each value as a yh1 unless it already is one, each lambda returning its own captured
     * value. values needs at least nine entries, or values[i] throws.
     */
    private static Object build(int index, Object... values) {
        yh1[] p = new yh1[9];
        for (int i = 0; i < 9; i++) {
            Object v = values[i];
            p[i] = v instanceof yh1 ? (yh1) v : () -> v;
        }
        return new AdObjectFactory(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], index).h();
    }

    /** Indexes 0 to 4 and any other build b_2, ka0, lb0, bl0, jn0 and st0 from the providers by position. */
    @Test
    public void buildsEachObjectFromItsProviders() {
        Context ctx = RuntimeEnvironment.getApplication();
        ScheduledExecutorService sched = Executors.newSingleThreadScheduledExecutor();
        // A direct executor, compared by identity on k.executor.
        Executor exec = Runnable::run;
        iw iw = new iw(); h9 h9 = new h9(); kr0 kr0 = new kr0(); hc0 hc0 = new hc0(); tt0 tt0 = new tt0();
        ws ws = new ws(); dr0 dr0 = new dr0(); ec0 ec0 = new ec0(); ws0 ws0 = new ws0(); fh0 fh0 = new fh0();
        bb0 bb0 = new bb0(); rf rf = new rf(); nc nc = new nc(); f40 f40 = new f40(); kh0 kh0 = new kh0();
        q2.c3_2 c3 = new q2.c3_2(); jq0 jq0 = new jq0(); yk0 yk0 = new yk0(); mq0 mq0 = new mq0();
        ok0 ok0 = new ok0(); mk0 mk0 = new mk0(); tb0 tb0 = new tb0(); cd0 cd0 = new cd0(); jj0 jj0 = new jj0();
        br0 br0 = new br0(); k3.a_2 k3 = new k3.a_2(); ar0 ar0 = new ar0();
        // Built with all-null arguments, it is only a value that index 1 must pass through
        // unchanged.
        lb0 lb = new lb0(null, null, null, null, null, null, null, null);

        // Index 0: the null fifth provider is expected to give at.a, and the values wrapped by mw
        // and tw come through unwrapped.
        b_2 b = (b_2) build(0, iw, new mw(ctx), h9, kr0, null, sched, hc0, tt0, new tw(ws));
        assertEquals(Arrays.asList(iw, ctx, h9, kr0, at.a, sched, hc0, tt0, ws),
                Arrays.asList(b.iw, b.k, b.h9, b.kr0, b.executor, b.scheduler, b.hc0, b.tt0, b.ws));

        ka0 k = (ka0) build(1, new d20(dr0), exec, lb, ctx, ec0, ws0, tt0, fh0, bb0);
        assertEquals(Arrays.asList(dr0, exec, lb, ctx, ec0, ws0, tt0, fh0, bb0),
                Arrays.asList(k.factory, k.executor, k.lb0, k.context, k.ec0, k.ws0, k.tt0, k.fh0, k.bb0));

        // Index 2 has eight fields: provider 0 matches none, and the null at position 5 still
        // leaves l.a0 equal to a0_2.q().
        lb0 l = (lb0) build(2, null, ctx, h9, rf, new tw(ws), null, nc, f40, kh0);
        assertEquals(Arrays.asList(ctx, h9, rf, ws, a0_2.q(), nc, f40, kh0),
                Arrays.asList(l.context, l.h9, l.rf, l.ws, l.a0, l.nc, l.f40, l.kh0));

        // Index 3 maps positions one to one, with the string "tag" landing in logTag.
        bl0 bl = (bl0) build(3, ctx, c3, "tag", jq0, yk0, mq0, new tw(ws), h9, ec0);
        assertEquals(Arrays.asList(ctx, c3, "tag", jq0, yk0, mq0, ws, h9, ec0),
                Arrays.asList(bl.context, bl.c3, bl.logTag, bl.jq0, bl.yk0, bl.mq0, bl.ws, bl.h9, bl.ec0));

        // Index 4 again expects at.a for a null first provider, and dr0 from inside the d20 at
        // position 5.
        jn0 j = (jn0) build(4, null, sched, "tag", ok0, ctx, new d20(dr0), mk0, tb0, cd0);
        assertEquals(Arrays.asList(at.a, sched, "tag", ok0, ctx, dr0, mk0, tb0, cd0),
                Arrays.asList(j.executor, j.scheduler, j.logTag, j.ok0, j.context, j.dr0, j.mk0, j.tb0, j.cd0));

        // st0 takes appId from config.j.e, reached through appId.a, and ar0 from reporter.a.d, so
        // those nested objects are filled in by hand.
        h10 config = new h10();
        config.j.e = "app-id";
        b20 appId = new b20();
        appId.a = () -> config;
        c20 reporter = new c20();
        reporter.a = new c20.Owner();
        reporter.a.d = ar0;
        // Both 5 and -1 must yield st0, so every index outside 0 to 4 falls to the same case.
        for (int index : new int[] {5, -1}) {
            st0 s = (st0) build(index, jj0, new tw(ws), appId, "src", ctx, reporter, br0, k3, h9);
            assertEquals(Arrays.asList(jj0, ws, "app-id", "src", ctx, ar0, br0, k3, h9),
                    Arrays.asList(s.jj0, s.ws, s.appId, s.src, s.context, s.ar0, s.br0, s.k3, s.h9));
        }
        // Stops the scheduler thread so it does not outlive the test.
        sched.shutdown();
    }
}
