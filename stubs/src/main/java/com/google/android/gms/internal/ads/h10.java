package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's ad configuration: j.e is the app id. */
public class h10 {
    public final Ids j = new Ids();

    /** The configuration's ids. */
    public static class Ids {
        public String e;
    }
}
