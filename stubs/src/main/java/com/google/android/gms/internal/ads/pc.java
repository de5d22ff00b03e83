package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's ad-initiator enum (the constants AdTypeProvider returns). */
public enum pc {
    AD_INITIATER_UNSPECIFIED, BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD
}
