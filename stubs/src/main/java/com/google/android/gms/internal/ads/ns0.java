package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's task graph: b(input, action) starts a pipeline. */
public class ns0 {
    public il0 b(Object input, ps0 action) {
        return new il0(input, action);
    }
}
