package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ad SDK's context provider: a() (and h()) give its context. */
public class mw implements yh1 {
    private final Context context;

    public mw(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object h() {
        return a();
    }
}
