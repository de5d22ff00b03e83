package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ad SDK object that AdObjectFactory builds (any index but 0 to 4); it keeps
 * what it was built from.
 */
public class st0 {
    public final jj0 jj0;
    public final ws ws;
    public final String appId;
    public final String src;
    public final Context context;
    public final ar0 ar0;
    public final br0 br0;
    public final k3.a_2 k3;
    public final h9 h9;

    public st0(jj0 jj0, ws ws, String appId, String src, Context context, ar0 ar0, br0 br0, k3.a_2 k3, h9 h9) {
        this.jj0 = jj0;
        this.ws = ws;
        this.appId = appId;
        this.src = src;
        this.context = context;
        this.ar0 = ar0;
        this.br0 = br0;
        this.k3 = k3;
        this.h9 = h9;
    }
}
