package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's signal-source provider: each h() builds a new wo0. */
public class ie0 implements yh1 {
    @Override
    public Object h() {
        return new wo0();
    }
}
