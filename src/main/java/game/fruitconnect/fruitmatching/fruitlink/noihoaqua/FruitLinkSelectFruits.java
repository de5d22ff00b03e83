/*
 * Tile-style picker. mode, from 0 to 3, is read from the shared NOIHOAQUA preferences with a
 * default of 2, and updateTic shows only that style's tick image. The home game reads the same
 * "mode" key when it builds its board. Each of the four style buttons and the OK button gets a
 * FruitSelectClickListener with its own index, and onCreate also starts loading an interstitial.
 * Pressing back finishes this screen and starts the home game.
 */
package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import adrequest.AdRequestParams;

import interstitial.Interstitial;

import app.ads.FruitSelectClickListener;
import app.ads.ActivityTask;
import app.ads.NoOpCallback;

import app.ads2.MultiEventListener;

public class FruitLinkSelectFruits extends Activity {
    public Interstitial interstitialAd;
    public ImageView tickHd;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public int mode = 0;
    public ImageView tickSexBit;
    public ImageView tickFruitsModern;
    public ImageView tickFruitsClassic;

    /**
     * Uses the change-mode interstitial unit with ActivityTask kind 1; the home game uses kind 0.
     */
    public final void showAdFullScreen() {
     final MultiEventListener requestBuilder = new MultiEventListener(12);
        AdRequestParams adRequest = new AdRequestParams(requestBuilder);
        Interstitial.load(this, getResources().getString(R.string.noihoaqua_inter_change_mode), adRequest, new ActivityTask(this, 1));
    }

    /**
     * Modes 0 to 2 fall through to hiding the classic tick, and mode 3 shows it and returns. Any
     * other value, for example 5, returns without changing any view, so the layout's defaults
     * stay.
     */
    public final void updateTic() {
        if (mode == 0) {
            tickHd.setVisibility(View.VISIBLE);
            tickSexBit.setVisibility(View.GONE);
            tickFruitsModern.setVisibility(View.GONE);
        } else if (mode == 1) {
            tickHd.setVisibility(View.GONE);
            tickSexBit.setVisibility(View.VISIBLE);
            tickFruitsModern.setVisibility(View.GONE);

        } else if (mode == 2) {
            tickHd.setVisibility(View.GONE);
            tickSexBit.setVisibility(View.GONE);
            tickFruitsModern.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            tickHd.setVisibility(View.GONE);
            tickSexBit.setVisibility(View.GONE);
            tickFruitsModern.setVisibility(View.GONE);
            tickFruitsClassic.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        tickFruitsClassic.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noihoqua_game_splash);
        prefs = getSharedPreferences("NOIHOAQUA", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        mode = prefs.getInt("mode", 2);
        tickSexBit = findViewById(R.id.tick_sex_bit_onets);
        tickHd = findViewById(R.id.tick_hd_onets);
        tickFruitsModern = findViewById(R.id.tick_fruits_morden);
        tickFruitsClassic = findViewById(R.id.tick_fruits_classic);
        // Must run after the four findViewById calls above, since updateTic uses every tick field.
        updateTic();
        MobileAds.a(this, new NoOpCallback(2));
        showAdFullScreen();
        findViewById(R.id.bit_onet).setOnClickListener(new FruitSelectClickListener(this, 0));
        findViewById(R.id.hd_onet).setOnClickListener(new FruitSelectClickListener(this, 1));
        findViewById(R.id.fruits_morden_onet).setOnClickListener(new FruitSelectClickListener(this, 2));
        findViewById(R.id.fruits_classic_onet).setOnClickListener(new FruitSelectClickListener(this, 3));
        findViewById(R.id.ok_game).setOnClickListener(new FruitSelectClickListener(this, 4));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts the home game after the default back handling has finished this activity.
        startActivity(new Intent(this, FruitLinkHomeGame.class));
    }

}
