package com.google.android.gms.internal.ads;

/** Stand-in for an ad SDK flag: a is its default value, used while no value is set (q2.r_2). */
public class bf {
    public final Object a;

    public bf(Object defaultValue) {
        this.a = defaultValue;
    }
}
