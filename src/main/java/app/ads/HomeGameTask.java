/*
 * Receives the load result of a rewarded video for the home game, either the level ad or the boom
 * ad depending on kind. On success it stores the loaded object on the game and links an ActionTask
 * of the same kind, whose dismissal calls the game's matching finish hook. On failure it sets the
 * board's gameState to 1.
 */
package app.ads;

import com.google.android.gms.internal.ads.sq;

import adloading.LoadCallbackBase;
import adrequests.AdLoadError;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;

/**
 * Stores the value on the game and attaches an ActionTask of the matching kind: 0 for the level ad,
 * 1 for the boom ad.
 */
public final class HomeGameTask extends LoadCallbackBase {

    // 0: level video ad, otherwise boom video ad
    public final int kind;
    public final FruitLinkHomeGame game;

    public HomeGameTask(FruitLinkHomeGame game, int kind) {
        super();
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final void onAdLoaded(Object value) {
        // Both branches are identical: kind is used only in bindResult, and value is cast the same
        // way in both.
        switch (kind){
            case 0:
                bindResult((sq)value);
                break;
            default:
                bindResult((sq)value);
                break;
        }
    }

    public final void bindResult(sq obj) {
        switch (kind){
            case 0:
                game.levelVideoAd = obj;
                obj.c.i = new ActionTask(this, 0);
                break;
            default:
                game.boomVideoAd = obj;
                obj.c.i = new ActionTask(this, 1);
                break;
        }

    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // Either kind fails the same way: gameState becomes 1 when the game view exists, and
        // otherwise nothing changes.
        switch (kind){
            case 0:
                GameBoardView gameView = this.game.gameView;
                if(gameView != null) {
                    gameView.gameState = 1;
                }
                break;
            default:
                GameBoardView gameView1 = this.game.gameView;
                if(gameView1 != null) {
                    gameView1.gameState = 1;
                }
                break;
        }
    }
}
