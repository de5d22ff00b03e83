/*
 * Runs the follow-up chosen by kind when an ad flow calls run. Kind 18 sets the home game's board
 * helpIndex to 5. Any other kind treats the owner as the splash activity and starts the welcome
 * screen.
 */
package app.ads;

import android.content.Intent;

import app.ads2.MultiEventListener;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkWelcomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.SplashActivity;

/**
 * Kind 18: the boom ad's reward, whose owner is the home game's listener; it gives the 5 helps
 * back. Kind 19: run after the app-open ad, whose owner is the splash screen; it opens the
 * welcome screen.
 */
public final class AfterAdCallback implements Callback {

    public final int kind;
    public final Object owner;

    public AfterAdCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every kind except 18 takes the else branch, so the owner must then be a SplashActivity
        // or the cast throws ClassCastException.
        if (kind == 18) {
            GameBoardView gameView = ((FruitLinkHomeGame) ((MultiEventListener) owner).target).gameView;
            // gameView can be null when run fires, and then the reward is dropped.
            if (gameView != null) {
                gameView.helpIndex = 5;
            }
        } else {
            SplashActivity splash = (SplashActivity) owner;
            splash.startActivity(new Intent(splash, FruitLinkWelcomeGame.class));
        }
    }
}
