package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for an ad SDK object that AdObjectFactory builds (index 4); it keeps what it was
 * built from.
 */
public class jn0 {
    public final zs executor;
    public final ScheduledExecutorService scheduler;
    public final String logTag;
    public final ok0 ok0;
    public final Context context;
    public final dr0 dr0;
    public final mk0 mk0;
    public final tb0 tb0;
    public final cd0 cd0;

    public jn0(zs executor, ScheduledExecutorService scheduler, String logTag, ok0 ok0, Context context, dr0 dr0, mk0 mk0, tb0 tb0, cd0 cd0) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.logTag = logTag;
        this.ok0 = ok0;
        this.context = context;
        this.dr0 = dr0;
        this.mk0 = mk0;
        this.tb0 = tb0;
        this.cd0 = cd0;
    }
}
