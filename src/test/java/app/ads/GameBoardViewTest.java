/*
 * Robolectric tests that start a real FruitLinkHomeGame in a fixed landscape configuration and
 * drive its GameBoardView directly. They check path-finding on hand-made 15 by 8 boards and the
 * kind count and even spread that nextLevel produces. They also check the ten-entry score table
 * that the save menu action writes to SharedPreferences. Media playback is stubbed so the activity
 * can start under the test runner.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameBoardViewTest {

    private FruitLinkHomeGame game;
    private GameBoardView view;

    @Before
    public void setUp() {
        // Gives every media source a duration of 500 and no preparation delay, so MediaPlayer use
        // in the activity finds media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() runs the activity through create, start and resume, so gameView exists by the
        // time it is read.
        game = Robolectric.buildActivity(FruitLinkHomeGame.class).setup().get();
        view = game.gameView;
    }

    /** A full board of kind 9 with the given cells emptied. */
    private int[][] full(int... empty) {
        // Boards are indexed [x][y], 15 columns of 8 cells each; every cell starts as kind 9 and 0
        // marks an empty cell.
        int[][] b = new int[15][8];
        for (int[] column : b) Arrays.fill(column, 9);
        // Arguments are x,y pairs, so full(2, 3, 2, 4) empties (2,3) and (2,4); an odd count would
        // read past the array.
        for (int i = 0; i < empty.length; i += 2) b[empty[i]][empty[i + 1]] = 0;
        return b;
    }

    /** Straight, one-corner, two-corner and edge routes, and a blocked pair. */
    @Test
    public void pathFinding() {
        // Emptying (2,3) and (2,4) lets (2,2) and (2,5) see each other in both directions. With
        // only (2,3) empty, (2,4) blocks the line, and (2,2) and (3,5) share no line at all.
        int[][] b = full(2, 3, 2, 4);
        assertTrue(view.isStraightPathClear(b, 2, 2, 2, 5));
        assertTrue(view.isStraightPathClear(b, 2, 5, 2, 2));
        assertFalse(view.isStraightPathClear(full(2, 3), 2, 2, 2, 5));
        assertFalse(view.isStraightPathClear(b, 2, 2, 3, 5));

        // With (4,2), (4,3), (5,3) and (6,3) empty, (4,1) runs down to (4,3) and across to (7,3).
        // That is one turn, recorded at pathXs[0]/pathYs[0] with pathLength 1.
        b = full(4, 2, 4, 3, 5, 3, 6, 3);
        assertTrue(view.findOneCornerPath(b, 4, 1, 7, 3));
        assertEquals(1, view.pathLength);
        assertArrayEquals(new int[]{4, 3}, new int[]{view.pathXs[0], view.pathYs[0]});
        assertTrue(view.findOneCornerPath(b, 7, 3, 4, 1));
        assertArrayEquals(new int[]{4, 3}, new int[]{view.pathXs[0], view.pathYs[0]});
        // Refilling (4,3) removes the corner cell, so no one-turn route remains.
        assertFalse(view.findOneCornerPath(full(4, 2, 5, 3, 6, 3), 4, 1, 7, 3));

        // Emptying column 11 at rows 2 to 4 makes (10,2) to (12,4) need two turns, at (11,2) then
        // (11,4). Swapping the endpoints swaps the corner order.
        b = full(11, 2, 11, 3, 11, 4);
        assertFalse(view.findOneCornerPath(b, 10, 2, 12, 4));
        assertTrue(view.findTwoCornerPath(b, 10, 2, 12, 4));
        assertEquals(2, view.pathLength);
        assertArrayEquals(new int[]{11, 2, 11, 4}, new int[]{view.pathXs[0], view.pathYs[0], view.pathXs[1], view.pathYs[1]});
        assertTrue(view.findTwoCornerPath(b, 12, 4, 10, 2));
        assertArrayEquals(new int[]{11, 4, 11, 2}, new int[]{view.pathXs[0], view.pathYs[0], view.pathXs[1], view.pathYs[1]});
        // This route detours: (1,4) down to corner (1,7), across to corner (3,7), then up through
        // (3,6) to (3,5).
        b = full(1, 5, 1, 6, 1, 7, 2, 7, 3, 7, 3, 6);
        assertTrue(view.findTwoCornerPath(b, 1, 4, 3, 5));
        assertArrayEquals(new int[]{1, 7, 3, 7}, new int[]{view.pathXs[0], view.pathYs[0], view.pathXs[1], view.pathYs[1]});

        // pathType names the board edge the route passes beyond: 0 past y 0 here, 1 past y 7, 2
        // past x 0 and 3 past x 14, as the next cases show.
        b = full(3, 0, 8, 0, 8, 1);
        assertFalse(view.findTwoCornerPath(b, 3, 1, 8, 2));
        assertTrue(view.findCornerPath(b, 3, 1, 8, 2));
        assertEquals(0, view.pathType);
        assertTrue(view.findCornerPath(full(6, 7), 6, 6, 9, 7));
        assertEquals(1, view.pathType);
        assertTrue(view.findCornerPath(full(0, 2), 1, 2, 0, 5));
        assertEquals(2, view.pathType);
        assertTrue(view.findCornerPath(full(14, 1), 13, 1, 14, 6));
        assertEquals(3, view.pathType);

        // A full board has no empty cell, so every finder fails for a pair that is not adjacent.
        b = full();
        assertFalse(view.isStraightPathClear(b, 5, 3, 9, 4));
        assertFalse(view.findOneCornerPath(b, 5, 3, 9, 4));
        assertFalse(view.findTwoCornerPath(b, 5, 3, 9, 4));
        assertFalse(view.findCornerPath(b, 5, 3, 9, 4));
    }

    /** The kind count by level in both screen modes, each kind filling an even share. */
    @Test
    public void kindCountsByLevel() {
        // Rows follow the loop's mode (screenMode 1, then 0) and columns follow the levelIndex
        // values before nextLevel. The kind count rises between 8 and 9 and between 48 and 49.
        int[][] expected = {{12, 15, 15, 30}, {12, 18, 18, 36}};
        int[] levels = {8, 9, 48, 49};
        for (int mode = 0; mode < 2; mode++) {
            view.screenMode = 1 - mode;
            for (int i = 0; i < 4; i++) {
                view.levelIndex = levels[i];
                view.nextLevel();
                assertEquals(expected[mode][i], view.tileKinds);
                int[] counts = new int[view.tileKinds + 1];
                for (int[] column : view.board) for (int kind : column) counts[kind]++;
                // share is the number of cells per kind. An even share lets every kind be cleared
                // in pairs, and counts[0] == 0 means nextLevel leaves no empty cell.
                int share = view.rowCount * view.colCount / view.tileKinds;
                assertEquals(0, share % 2);
                assertEquals(0, counts[0]);
                for (int k = 1; k <= view.tileKinds; k++) assertEquals(share, counts[k]);
            }
        }
    }

    /**
     * Mode 0 is the private mode, on the same file the save action fills.
     */
    private SharedPreferences prefs() {
        return game.getSharedPreferences("NOIHOAQUA", 0);
    }

    /**
     * Runs the save path as a click would: the name comes from inputField and the score from
     * levelIndex. Passing a null view works only while this onClick does not read its view.
     */
    private void save(String name, int level) {
        view.inputField = new EditText(game);
        view.inputField.setText(name);
        view.levelIndex = level;
        new MenuClickListener(view, 18).onClick(null);
    }

    /**
     * Checks number_has and, for each slot from 1 upward, score_playerN and name_playerN. Names
     * are "p" plus the score, so a name that has shifted out of place shows a misplaced entry.
     */
    private void assertTable(int... scores) {
        assertEquals(scores.length, prefs().getInt("number_has", 0));
        for (int i = 0; i < scores.length; i++) {
            assertEquals(scores[i], prefs().getInt("score_player" + (i + 1), -1));
            assertEquals("p" + scores[i], prefs().getString("name_player" + (i + 1), null));
        }
    }

    /** Entries are inserted highest first, and a full table keeps its ten best. */
    @Test
    public void topTen() {
        save("p30", 30);
        save("p50", 50);
        save("p40", 40);
        save("p45", 45);
        save("p10", 10);
        // Saves made out of order must come back sorted highest first.
        assertTable(50, 45, 40, 30, 10);
        for (int s = 60; s <= 100; s += 10) save("p" + s, s);
        assertTable(100, 90, 80, 70, 60, 50, 45, 40, 30, 10);
        // 35 beats the lowest entry, so 10 drops off the full table.
        save("p35", 35);
        assertTable(100, 90, 80, 70, 60, 50, 45, 40, 35, 30);
        // 5 is below the tenth score, so the full table stays unchanged.
        save("p5", 5);
        assertTable(100, 90, 80, 70, 60, 50, 45, 40, 35, 30);
    }
}
