/*
 * Moves the home game's board to its next level when run. The board is reached through the owner's
 * target, so the owner must be a MultiEventListener whose target is a FruitLinkHomeGame, or a cast
 * throws.
 */
package app.ads;

import app.ads2.MultiEventListener;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;

/**
 * Kind 19: the level ad's reward, whose owner is the home game's listener; it moves the board to
 * the next level.
 */
public final class LevelRewardCallback implements Callback {

    public final int kind;
    public final Object owner;

    public LevelRewardCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameBoardView gameView = ((FruitLinkHomeGame) ((MultiEventListener) owner).target).gameView;
        // With no board view yet, nothing happens.
        if (gameView != null) {
            gameView.nextLevel();
        }
    }
}
