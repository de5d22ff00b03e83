package com.google.android.gms.internal.ads;

/** Stand-in for an ad SDK value that AdObjectFactory passes from a provider to what it builds. */
public class ws {
}
