package adrequest;

import app.ads2.MultiEventListener;

/**
 * Stand-in for the ad SDK's ad request, built from its builder (a kind-12 MultiEventListener).
 */
public final class AdRequestParams {
    public final MultiEventListener builder;

    public AdRequestParams(MultiEventListener builder) {
        this.builder = builder;
    }
}
