/*
 * Checks that SignalSourceProvider builds a fresh step on every h call, run on at.a with kind 1.
 * It also checks that SignalGenerator combines its first provider, that step and the input reached
 * through its third provider into a GENERATE_SIGNALS pipeline. The pipeline's timeout, in seconds,
 * defaults to 10 and follows a value put under gf.J4.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ie0;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.ps0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.u10;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalGeneratorTest {

    /** The source step and the signals pipeline, its timeout read from gf.J4. */
    @Test
    public void buildsSignalPipelineWithJ4Timeout() {
        SignalSourceProvider source = new SignalSourceProvider(new ie0());
        p2.c_2 step = (p2.c_2) source.h();
        assertSame(at.a, step.executor);
        assertEquals(1, step.kind);
        // Two h calls give different sources, so the provider builds new state each time instead
        // of caching it.
        assertNotSame(step.source, ((p2.c_2) source.h()).source);

        Object input = new Object();
        // The input object is passed through u10 and t10 and must come out as pipeline.input by
        // identity.
        SignalGenerator generator = new SignalGenerator(qs0::new, source, new u10(new t10(input)));
        il0 pipeline = (il0) generator.h();
        assertSame(input, pipeline.input);
        assertSame(ps0.GENERATE_SIGNALS, pipeline.action);
        assertSame(at.a, pipeline.step.executor);
        assertEquals(1, pipeline.step.kind);
        assertNotNull(pipeline.step.source);
        assertEquals(10, pipeline.timeout);
        assertSame(TimeUnit.SECONDS, pipeline.unit);

        // q2.r_2.d.c.values is shared static state, and a new h call reads it again. The override
        // is removed in finally so later tests see the default 10 even if the assertion fails.
        q2.r_2.d.c.values.put(gf.J4, 3);
        try {
            assertEquals(3, ((il0) generator.h()).timeout);
        } finally {
            q2.r_2.d.c.values.remove(gf.J4);
        }
    }
}
