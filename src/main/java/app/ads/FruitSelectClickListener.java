/*
 * Handles clicks on the fruit-selection screen, with kind set per button. Kinds 0 to 3 pick a mode
 * and refresh through updateTic. Any other kind saves the mode and leaves for the home game,
 * through the held interstitial if there is one.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkSelectFruits;

public final class FruitSelectClickListener implements View.OnClickListener {

    public final int kind ;
    public final FruitLinkSelectFruits fruits;

    public FruitSelectClickListener(FruitLinkSelectFruits fruits, int kind) {
        this.kind = kind;
        this.fruits = fruits;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind and mode differ for the first two buttons: kind 0 sets mode 1 and kind 1 sets
            // mode 0.
            case 0:
                fruits.mode = 1;
                fruits.updateTic();
                break;
            case 1:
                fruits.mode = 0;
                fruits.updateTic();
                break;
            case 2:
                fruits.mode = 2;
                fruits.updateTic();
                break;
            case 3:
                fruits.mode = 3;
                fruits.updateTic();
                break;
            default:
                // The mode is written and committed before either exit path below runs.
                fruits.prefsEditor.putInt("mode", fruits.mode);
                fruits.prefsEditor.commit();
                interstitial.Interstitial ad = fruits.interstitialAd;
                if (ad != null) {
                    ad.c(fruits);
                } else {
                    Intent intent = new Intent(fruits, FruitLinkHomeGame.class);
                    fruits.startActivity(intent);
                }
                break;
        }


    }
}
