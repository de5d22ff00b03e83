package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's app-id provider: a provides an h10, h() gives its j.e. */
public class b20 implements yh1 {
    public yh1 a;

    @Override
    public Object h() {
        String appId = ((h10) a.h()).j.e;
        k4.e_2.X(appId);
        return appId;
    }
}
