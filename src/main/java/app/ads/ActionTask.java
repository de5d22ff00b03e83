/*
 * Reacts to the full-screen events of one ad, with kind choosing both the cast applied to target
 * and the follow-up action. HomeGameTask creates kinds 0 and 1 around a FruitLinkHomeGame.
 * ActivityTask creates kinds 2 to 4 around the activity that holds the interstitial. Dismissal and
 * failed-to-show let the game or screen carry on. Being shown clears the activity's interstitialAd
 * field for the interstitial kinds.
 */
package app.ads;

import android.content.Intent;

import adloading.LoadCallbackBase;
import fullscreen.ShowCallbackBase;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkSelectFruits;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkWelcomeGame;

public final class ActionTask extends ShowCallbackBase {

    // 0 and 1: rewarded ads of HomeGameTask; 2 to 4: interstitial ads of ActivityTask
    public final int kind;
    /**
     * Cast to HomeGameTask for kinds 0 and 1 and to ActivityTask otherwise, so a target of the
     * other type throws ClassCastException when a callback runs.
     */
    public final LoadCallbackBase target;

    public ActionTask(LoadCallbackBase target, int kind) {
        super(7);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The dismissed and failed-to-show callbacks run the same actions for kinds 2 and above.
        switch (kind) {
            // Kinds 0 and 1 hand control back to the game through its finish hooks for the level
            // and boom video ads.
            case 0:
                ((HomeGameTask) target).game.onLevelVideoAdFinished();
                break;
            case 1:
                ((HomeGameTask) target).game.onBoomVideoAdFinished();
                break;
            case 2:
                GameBoardView gameView;
                FruitLinkHomeGame homeGame = (FruitLinkHomeGame) ((ActivityTask)target).activity;
                // For kind 2, pendingAction picks the action: 0 resets the board, 1 advances a
                // level, and any other value returns before gameState is touched.
                if(homeGame.pendingAction == 0) {
                    gameView = homeGame.gameView;
                    if(gameView == null) {
                        return;
                    } else {
                        gameView.resetGame();
                    }
                } else {
                    if(homeGame.pendingAction != 1) {
                        return;
                    } else {
                        gameView = homeGame.gameView;
                        if(gameView == null) {
                            return;
                        } else {
                            gameView.nextLevel();
                        }
                    }
                }
                // Reached only after a null check and a reset or level step, so gameView is
                // non-null here; for example, pendingAction 1 calls nextLevel and then sets
                // gameState to 1.
                homeGame.gameView.gameState = 1;
                break;
            case 3:
                // Kind 3 leaves fruit selection for the home game, using the selection activity as
                // the Intent's context.
                Intent intentFruitSelect = new Intent(((FruitLinkSelectFruits) ((ActivityTask)target).activity), FruitLinkHomeGame.class);
                ((FruitLinkSelectFruits) ((ActivityTask)target).activity).startActivity(intentFruitSelect);
                break;
            default:
                // Kind 4 and any unlisted kind are treated as the welcome screen, so a kind above
                // 4 also casts to FruitLinkWelcomeGame.
                Intent intent = new Intent(((FruitLinkWelcomeGame) ((ActivityTask)target).activity), FruitLinkHomeGame.class);
                ((FruitLinkWelcomeGame) ((ActivityTask)target).activity).startActivity(intent);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Unlike dismissal, kinds 0 and 1 here set gameState to 1, but only when the game view exists.
        switch (kind) {
            case 0:
                // The game view may not exist yet; without it nothing changes.
                GameBoardView gameView = ((HomeGameTask)target).game.gameView;
                if(gameView != null) {
                    gameView.gameState = 1;
                }
                break;
            case 1:
                GameBoardView gameView1 = ((HomeGameTask)target).game.gameView;
                if(gameView1 != null) {
                    gameView1.gameState = 1;
                }
                break;
            case 2:
                GameBoardView gameView2;
                FruitLinkHomeGame homeGame = (FruitLinkHomeGame) ((ActivityTask)target).activity;
                // Same pendingAction branching as on dismissal: for a value other than 0 or 1, or
                // a missing view, gameState is left as it is.
                if(homeGame.pendingAction == 0) {
                    gameView2 = homeGame.gameView;
                    if(gameView2 == null) {
                        return;
                    } else {
                        gameView2.resetGame();
                    }
                } else {
                    if(homeGame.pendingAction != 1) {
                        return;
                    } else {
                        gameView2 = homeGame.gameView;
                        if(gameView2 == null) {
                            return;
                        } else {
                            gameView2.nextLevel();
                        }
                    }
                }
                homeGame.gameView.gameState = 1;
                break;
            case 3:
                Intent intentFruitSelect = new Intent(((FruitLinkSelectFruits) ((ActivityTask)target).activity), FruitLinkHomeGame.class);
                ((FruitLinkSelectFruits) ((ActivityTask)target).activity).startActivity(intentFruitSelect);
                break;
            default:
                Intent intent = new Intent(((FruitLinkWelcomeGame) ((ActivityTask)target).activity), FruitLinkHomeGame.class);
                ((FruitLinkWelcomeGame) ((ActivityTask)target).activity).startActivity(intent);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Rewarded kinds 0 and 1 keep their stored ad, and each interstitial kind clears the field
        // on its own activity class. After kind 3 clears it, FruitSelectClickListener takes its
        // direct-start path until ActivityTask binds a new ad.
        switch (kind){
            case 0:
            case 1:
                break;
            case 2:
                ((FruitLinkHomeGame) ((ActivityTask)target).activity).interstitialAd = null;
                break;
            case 3:
                ((FruitLinkSelectFruits) ((ActivityTask)target).activity).interstitialAd = null;
                  break;
            default:
                ((FruitLinkWelcomeGame) ((ActivityTask)target).activity).interstitialAd = null;
                break;
        }


    }
}
