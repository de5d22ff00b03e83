package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter: its class name keys a request's AdMob extras. */
public class AdMobAdapter {
}
