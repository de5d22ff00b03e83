package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ad SDK object that AdObjectFactory builds (index 3); it keeps what it was
 * built from.
 */
public class bl0 {
    public final Context context;
    public final q2.c3_2 c3;
    public final String logTag;
    public final jq0 jq0;
    public final yk0 yk0;
    public final mq0 mq0;
    public final ws ws;
    public final h9 h9;
    public final ec0 ec0;

    public bl0(Context context, q2.c3_2 c3, String logTag, jq0 jq0, yk0 yk0, mq0 mq0, ws ws, h9 h9, ec0 ec0) {
        this.context = context;
        this.c3 = c3;
        this.logTag = logTag;
        this.jq0 = jq0;
        this.yk0 = yk0;
        this.mq0 = mq0;
        this.ws = ws;
        this.h9 = h9;
        this.ec0 = ec0;
    }
}
