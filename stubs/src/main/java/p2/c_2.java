package p2;

import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.zs;

/** Stand-in for the ad SDK's signal step: a source run on an executor (kind 1 = signals). */
public class c_2 {
    public final zs executor;
    public final int kind;
    public final wo0 source;

    public c_2(zs executor, int kind, wo0 source) {
        this.executor = executor;
        this.kind = kind;
        this.source = source;
    }
}
