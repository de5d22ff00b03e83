package adrequests;

/**
 * Stand-in for the ad SDK's load error; the stand-in loads never fail, so only callers' tests
 * make one.
 */
public class AdLoadError {
}
