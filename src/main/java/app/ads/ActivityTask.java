/*
 * Receives the load result of an interstitial for one of three screens. On success it stores the
 * ad on that screen and attaches an ActionTask whose kind follows from this one. On failure it
 * lets the screen carry on without an ad. The kind field chooses which activity class the shared
 * activity reference is cast to.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import adloading.LoadCallbackBase;
import adrequests.AdLoadError;
import interstitial.Interstitial;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkSelectFruits;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkWelcomeGame;

public final class ActivityTask extends LoadCallbackBase {

    // 0: home game, 1: fruit selection, otherwise welcome screen
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the casts below throw
     * ClassCastException.
     */
    public final Activity activity;

    public ActivityTask(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object value) {
        // All branches make the same call, since kind matters only inside bindCallback; value must
        // be an Interstitial.
        switch (kind){
            case 0:
                bindCallback((Interstitial)value);
                break;
            case 1:
                bindCallback((Interstitial)value);
                break;
            default:
                bindCallback((Interstitial)value);
                break;
        }
    }

    public final void bindCallback(Interstitial obj) {
        // Maps kind 0 to ActionTask kind 2, kind 1 to kind 3 and every other kind to kind 4. This
        // task is passed as the ActionTask target so its activity is reachable when the ad events
        // arrive.
        switch (kind){
            case 0:
                ((FruitLinkHomeGame) activity).interstitialAd = obj;
                obj.b(new ActionTask(this, 2));
                break;
            case 1:
                ((FruitLinkSelectFruits) activity).interstitialAd = obj;
                obj.b(new ActionTask(this, 3));
                break;
            default:
                ((FruitLinkWelcomeGame) activity).interstitialAd = obj;
                obj.b(new ActionTask(this, 4));
                break;
        }

    }

    /**
     * On failure every screen still moves on: the home game sets gameState to 1, fruit selection
     * calls showAdFullScreen, and the welcome screen starts the home game.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (kind){
            case 0:
                GameBoardView gameView = ((FruitLinkHomeGame) activity).gameView;
                if(gameView != null) {
                    gameView.gameState = 1;
                }
                break;
            case 1:
                ((FruitLinkSelectFruits) activity).showAdFullScreen();
                break;
            default:
                Context context = ((FruitLinkWelcomeGame) activity);
                Intent intent = new Intent(context, FruitLinkHomeGame.class);
                context.startActivity(intent);
                break;
        }

    }
}
