package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's t10 provider: h() gives its configuration. */
public class u10 implements yh1 {
    private final t10 config;

    public u10(t10 config) {
        this.config = config;
    }

    @Override
    public t10 h() {
        return config;
    }
}
