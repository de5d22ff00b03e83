/*
 * Welcome activity that starts an interstitial load as soon as it is created. Its play button goes
 * through that ad when one is held, and otherwise straight to the game screen.
 */
package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adrequest.AdRequestParams;

import interstitial.Interstitial;

import app.ads.ActivityTask;

import app.ads2.MultiEventListener;

/**
 * Welcome screen: loads an interstitial; play shows it when one is held (its dismissal opens the
 * game screen), else opens the game screen at once.
 */
public class FruitLinkWelcomeGame extends Activity {
    public Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noihoqua_welcome);
        // Kind 12 builds the request-builder form, which MultiEventListenerTest shows listing the
        // test device.
        AdRequestParams adRequest = new AdRequestParams(new MultiEventListener(12));
        // ActivityTask with 2 receives the load outcome; the load runs asynchronously, so onCreate
        // returns before any ad exists.
        Interstitial.load(this, getString(R.string.noihoaqua_inter_new_game), adRequest, new ActivityTask(this, 2));
        findViewById(R.id.play).setOnClickListener(v -> {
            // Until something assigns interstitialAd, a press on play skips the ad and opens
            // FruitLinkHomeGame directly.
            if (interstitialAd != null) {
                interstitialAd.c(this);
            } else {
                startActivity(new Intent(this, FruitLinkHomeGame.class));
            }
        });
    }
}
