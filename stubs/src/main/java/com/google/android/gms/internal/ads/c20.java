package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's reporter provider: h() gives a.d. */
public class c20 implements yh1 {
    public Owner a;

    @Override
    public Object h() {
        return a.d;
    }

    /** The component holding the reporter. */
    public static class Owner {
        public ar0 d;
    }
}
