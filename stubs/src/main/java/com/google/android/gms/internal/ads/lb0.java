package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ad SDK object that AdObjectFactory builds (index 2); it keeps what it was
 * built from.
 */
public class lb0 {
    public final Context context;
    public final h9 h9;
    public final rf rf;
    public final ws ws;
    public final androidx.appcompat.widget.a0_2 a0;
    public final nc nc;
    public final f40 f40;
    public final kh0 kh0;

    public lb0(Context context, h9 h9, rf rf, ws ws, androidx.appcompat.widget.a0_2 a0, nc nc, f40 f40, kh0 kh0) {
        this.context = context;
        this.h9 = h9;
        this.rf = rf;
        this.ws = ws;
        this.a0 = a0;
        this.nc = nc;
        this.f40 = f40;
        this.kh0 = kh0;
    }
}
