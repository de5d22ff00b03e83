package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkSelectFruits;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkWelcomeGame;

/**
 * kind picks both the activity cast and the ActionTask kind: 0 maps to 2, 1 to 3, and anything
 * else to 4. The activity must be of the matching class.
 */
public final class ActivityTask extends l2.a_2 {

    // 0: home game, 1: fruit selection, otherwise welcome screen
    public final int kind;
    public final Activity activity;

    public ActivityTask(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void g(Object value) {
        switch (kind){
            case 0:
                bindCallback((t2.a_2)value);
                break;
            case 1:
                bindCallback((t2.a_2)value);
                break;
            default:
                bindCallback((t2.a_2)value);
                break;
        }
    }

    public final void bindCallback(t2.a_2 obj) {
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
     * calls showChangeModeAd, and the welcome screen starts the home game.
     */
    @Override
    public final void f(j2.l_2 error) {
        switch (kind){
            case 0:
                GameBoardView gameView = ((FruitLinkHomeGame) activity).gameView;
                if(gameView != null) {
                    gameView.gameState = 1;
                }
                break;
            case 1:
                ((FruitLinkSelectFruits) activity).showChangeModeAd();
                break;
            default:
                Context context = ((FruitLinkWelcomeGame) activity);
                Intent intent = new Intent(context, FruitLinkHomeGame.class);
                context.startActivity(intent);
                break;
        }

    }
}
