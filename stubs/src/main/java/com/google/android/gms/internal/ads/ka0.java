package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Stand-in for an ad SDK object that AdObjectFactory builds (index 1); it keeps what it was
 * built from.
 */
public class ka0 {
    public final dr0 factory;
    public final Executor executor;
    public final lb0 lb0;
    public final Context context;
    public final ec0 ec0;
    public final ws0 ws0;
    public final tt0 tt0;
    public final fh0 fh0;
    public final bb0 bb0;

    public ka0(dr0 factory, Executor executor, lb0 lb0, Context context, ec0 ec0, ws0 ws0, tt0 tt0, fh0 fh0, bb0 bb0) {
        this.factory = factory;
        this.executor = executor;
        this.lb0 = lb0;
        this.context = context;
        this.ec0 = ec0;
        this.ws0 = ws0;
        this.tt0 = tt0;
        this.fh0 = fh0;
        this.bb0 = bb0;
    }
}
