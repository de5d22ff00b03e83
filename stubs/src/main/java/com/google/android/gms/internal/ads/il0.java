package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a pipeline of the ad SDK's task graph: an input and action, a step (t), a timeout
 * (z); f() finishes it and gives the built pipeline.
 */
public class il0 {
    public final Object input;
    public final ps0 action;
    public p2.c_2 step;
    public long timeout;
    public TimeUnit unit;

    public il0(Object input, ps0 action) {
        this.input = input;
        this.action = action;
    }

    public il0 t(p2.c_2 step) {
        this.step = step;
        return this;
    }

    public il0 z(int timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
        return this;
    }

    public il0 f() {
        return this;
    }
}
