package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's task-graph action enum. */
public enum ps0 {
    GENERATE_SIGNALS
}
