package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's dr0 provider: a() (and h()) give its dr0. */
public class d20 implements yh1 {
    private final dr0 value;

    public d20(dr0 value) {
        this.value = value;
    }

    public dr0 a() {
        return value;
    }

    @Override
    public Object h() {
        return a();
    }
}
