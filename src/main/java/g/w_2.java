package g;

import app.ads.Callback;
import app.ads.GameBoardView;
import app.ads2.MultiEventListener;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;

/**
 * Kind 19: the level ad's reward, whose owner is the home game's listener; it moves the board to
 * the next level.
 */
public final class w_2 implements Callback {

    public final int kind;
    public final Object owner;

    public w_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameBoardView gameView = ((FruitLinkHomeGame) ((MultiEventListener) owner).target).gameView;
        if (gameView != null) {
            gameView.nextLevel();
        }
    }
}
