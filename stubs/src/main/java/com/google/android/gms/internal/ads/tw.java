package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's app-info provider: a() (and h()) give its ws. */
public class tw implements yh1 {
    private final ws info;

    public tw(ws info) {
        this.info = info;
    }

    public ws a() {
        return info;
    }

    @Override
    public Object h() {
        return a();
    }
}
