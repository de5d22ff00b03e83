package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's signal request configuration: d() gives the pipeline's input. */
public class t10 {
    private final Object input;

    public t10(Object input) {
        this.input = input;
    }

    public Object d() {
        return input;
    }
}
