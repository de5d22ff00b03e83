package com.google.android.gms.internal.ads;

/** Stand-in for an ad SDK listener interface: m receives an s6. */
public interface q6 {
    void m(s6 value);
}
