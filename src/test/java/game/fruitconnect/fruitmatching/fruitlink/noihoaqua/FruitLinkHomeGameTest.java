package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.GameBoardView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FruitLinkHomeGameTest {

    private ActivityController<FruitLinkHomeGame> controller;
    private FruitLinkHomeGame game;
    private GameBoardView view;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE);
    }

    private void start() {
        controller = Robolectric.buildActivity(FruitLinkHomeGame.class).setup();
        game = controller.get();
        view = game.gameView;
    }

    /** Draws n frames, each on a fresh canvas. */
    private void frames(int n) {
        for (int i = 0; i < n; i++) view.draw(new Canvas());
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void swipe(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void cell(int x, int y) {
        tap(view.boardLeft + (x + 0.5f) * view.tileSize, view.boardTop + (y + 0.5f) * view.tileSize);
    }

    /** Starts a game whose board has settled, filled with kind 9 (or empty). */
    private void settledBoard(int fill) {
        start();
        frames(16);
        for (int[] column : view.board) Arrays.fill(column, fill);
    }

    private void menu(int id) {
        tap(10, 10);
        view.popupWindow.getContentView().findViewById(id).performClick();
    }

    private int[] kindCounts() {
        int[] counts = new int[view.tileKinds + 1];
        for (int[] column : view.board) for (int kind : column) counts[kind]++;
        return counts;
    }

    /** A new game is 15x8 in full-screen mode and 12x6 in mode 0, every kind an even count. */
    @Test
    public void newGame() {
        start();
        assertEquals(15, view.board.length);
        assertEquals(8, view.board[0].length);
        int[] counts = kindCounts();
        assertEquals(0, counts[0]);
        for (int k = 1; k <= 12; k++) assertEquals(10, counts[k]);

        prefs().edit().putInt("full_screen_mode", 0).commit();
        start();
        assertEquals(12, view.board.length);
        assertEquals(6, view.board[0].length);
        counts = kindCounts();
        for (int k = 1; k <= 12; k++) assertEquals(6, counts[k]);
    }

    /** A joinable equal pair is linked, removed and scores 10; blocked and unequal pairs are refused. */
    @Test
    public void play() {
        settledBoard(9);
        view.board[5][3] = 1;
        view.board[9][4] = 1;
        for (int x = 6; x <= 9; x++) view.board[x][3] = 0;
        cell(5, 3);
        cell(9, 4);
        assertEquals(10, view.score);
        assertEquals(1, view.pathLength);
        assertEquals(9, view.pathXs[0]);
        assertEquals(3, view.pathYs[0]);
        // A tap while the link shows leaves the matched pair to be removed.
        cell(2, 2);
        frames(10);
        assertEquals(1, view.board[5][3]);
        frames(1);
        assertEquals(0, view.board[5][3]);
        assertEquals(0, view.board[9][4]);
        assertEquals(9, view.board[2][2]);

        view.board[2][4] = 3;
        cell(1, 1);
        cell(3, 6);
        cell(2, 4);
        assertEquals(10, view.score);
        assertEquals(-1, view.linkTimer);
        assertEquals(9, view.board[1][1]);
    }

    /** Swipes slide the tiles; with sorting on a removal is followed by a slide. */
    @Test
    public void swipesAndSorting() {
        settledBoard(0);
        view.board[3][2] = 4;
        swipe(400, 300, 200, 300);
        assertEquals(4, view.board[2][2]);
        swipe(400, 100, 400, 300);
        assertEquals(4, view.board[2][3]);
        swipe(200, 300, 400, 300);
        assertEquals(4, view.board[3][3]);
        swipe(400, 400, 400, 200);
        assertEquals(4, view.board[3][2]);
        assertEquals(1, view.countTiles());

        prefs().edit().putBoolean("Sort", true).commit();
        settledBoard(0);
        view.board[7][4] = 5;
        view.board[0][0] = 1;
        view.board[1][0] = 1;
        cell(0, 0);
        cell(1, 0);
        // A swipe while the link shows waits; the pair is removed and its score kept.
        swipe(200, 300, 400, 300);
        frames(11);
        assertEquals(10, view.score);
        assertEquals(0, view.board[7][4]);
        assertEquals(5, view.board[6][4] + view.board[8][4] + view.board[7][3] + view.board[7][5]);

        // A fault while drawing restarts the level, drops the link and still asks for the next frame.
        view.linkTimer = 0;
        shadowOf(view).clearWasInvalidated();
        frames(1);
        assertEquals(-1, view.linkTimer);
        assertEquals(0, view.score);
        assertTrue(shadowOf(view).wasInvalidated());
    }

    /** Help matches a pair by itself and spends one of 5; at 0 it opens the view-ads popup. */
    @Test
    public void help() {
        start();
        frames(16);
        for (int i = 1; i <= 5; i++) {
            tap(625, 25);
            // a second press while the link shows spends nothing
            if (i < 5) tap(625, 25);
            assertEquals(5 - i, view.helpIndex);
            assertEquals(10 * i, view.score);
            assertEquals(view.board[view.selectedPX][view.selectedPY], view.board[view.selectedNX][view.selectedNY]);
            frames(11);
        }
        assertEquals(110, view.countTiles());
        tap(625, 25);
        assertEquals(50, view.score);
        assertTrue(view.popupWindow.isShowing());
        assertNull(view.popupWindow.getContentView().findViewById(R.id.editText));
        assertNotNull(view.popupWindow.getContentView().findViewById(R.id.ok));
    }

    /** The bar runs down; at the limit the lose screen's replay restarts; a win leads to the next level. */
    @Test
    public void timeLoseAndWin() {
        start();
        frames(3);
        assertEquals(3, view.elapsedTime);
        assertTrue(view.progressRect.right < view.progressMaxWidth);
        view.elapsedTime = view.timeLimit - 1;
        frames(2);
        assertEquals(view.timeLimit, view.elapsedTime);
        assertEquals(2, view.resultSlideY);
        tap(400, 280);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.elapsedTime);
        assertEquals(0, view.resultSlideY);

        frames(16);
        for (int[] column : view.board) Arrays.fill(column, 0);
        view.board[4][4] = 2;
        view.board[4][6] = 2;
        cell(4, 4);
        cell(4, 6);
        frames(11);
        assertTrue(view.gameOver);
        tap(400, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.levelIndex);
        assertFalse(view.gameOver);
        assertEquals(120, view.countTiles());
    }

    /** The sound button toggles the music and the pause button stops the clock. */
    @Test
    public void soundAndPause() {
        start();
        tap(705, 25);
        assertTrue(view.soundOn);
        assertTrue(view.bgMusicPlayer.isPlaying());
        tap(705, 25);
        assertFalse(view.soundOn);
        assertFalse(view.bgMusicPlayer.isPlaying());
        tap(770, 25);
        assertEquals(0, view.gameState);
        frames(3);
        assertEquals(0, view.elapsedTime);
        tap(770, 25);
        assertEquals(1, view.gameState);
        frames(3);
        assertEquals(3, view.elapsedTime);
    }

    /** The menu opens and closes, and each action changes the board or its settings. */
    @Test
    public void menuActions() {
        start();
        tap(10, 10);
        assertTrue(view.popupWindow.isShowing());
        view.popupWindow.getContentView().findViewById(R.id.close).performClick();
        assertFalse(view.popupWindow.isShowing());

        frames(5);
        menu(R.id.replay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.elapsedTime);
        menu(R.id.night_mode);
        assertEquals(1, view.nightMode);
        menu(R.id.search_mode);
        assertTrue(view.sortEnabled);
        int[] ticks = {R.id.tick_1, R.id.tick_2, R.id.tick_3, R.id.tick_4, R.id.tick_5, R.id.tick_6,
                R.id.tick_7, R.id.tick_8, R.id.tick_9, R.id.tick_10, R.id.tick_11, R.id.tick_12};
        for (int i = 11; i >= 0; i--) {
            menu(ticks[i]);
            assertFalse(view.popupWindow.isShowing());
            int[] modes = {view.timeModeIndex, view.squareModeIndex, view.squareSelectIndex};
            assertEquals(i % 4, modes[i / 4]);
            String key = new String[]{"mode_time", "mode_square", "mode_square_select"}[i / 4];
            assertEquals(i % 4, prefs().getInt(key, -1));
        }
        menu(R.id.change_mode);
        assertEquals(FruitLinkSelectFruits.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.full_mode);
        assertEquals(12, view.board.length);
        assertEquals(View.VISIBLE, game.adView.getVisibility());
        menu(R.id.full_mode);
        assertEquals(15, view.board.length);
        assertEquals(View.GONE, game.adView.getVisibility());
        menu(R.id.ads);
        assertFalse(view.popupWindow.isShowing());
    }

    /** A saved name enters the top-ten table highest first; empty names and scores that can't enter don't. */
    @Test
    public void saveScore() {
        start();
        view.score = 10;
        view.levelIndex = 3;
        save("Ann");
        view.levelIndex = 7;
        save("Bob");
        save("");
        assertEquals(2, prefs().getInt("number_has", 0));
        assertEquals("Bob", prefs().getString("name_player1", null));
        assertEquals(7, prefs().getInt("score_player1", 0));
        assertEquals("Ann", prefs().getString("name_player2", null));
        assertEquals(3, prefs().getInt("score_player2", 0));

        prefs().edit().putInt("number_has", 10).putInt("score_player10", 7).commit();
        menu(R.id.save);
        assertTrue(view.popupWindow.isShowing());
        assertNull(view.popupWindow.getContentView().findViewById(R.id.editText));
    }

    private void save(String name) {
        menu(R.id.save);
        ((EditText) view.popupWindow.getContentView().findViewById(R.id.editText)).setText(name);
        view.popupWindow.getContentView().findViewById(R.id.ok).performClick();
    }

    /** The top-scores popup lists the saved names and scores. */
    @Test
    public void topScores() {
        prefs().edit().putString("name_player1", "Ann").putInt("score_player1", 12)
                .putString("name_player2", "Bob").putInt("score_player2", 4).commit();
        start();
        menu(R.id.top);
        RecyclerView list = view.popupWindow.getContentView().findViewById(R.id.list_top);
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 300);
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("4", ((TextView) list.getChildAt(0).findViewById(R.id.des)).getText().toString());
    }

    /** Leaving the screen saves board, score, level, time and selection; the next start restores them. */
    @Test
    public void savedGame() {
        start();
        frames(20);
        view.score = 40;
        view.levelIndex = 3;
        view.nightMode = 1;
        prefs().edit().putInt("mode_time", 2).commit();
        int y = 1;
        while (view.board[0][y] == view.board[0][0]) y++;
        cell(0, 0);
        cell(0, y);
        int[][] board = new int[15][];
        for (int x = 0; x < 15; x++) board[x] = view.board[x].clone();
        controller.pause().stop().destroy();

        start();
        assertArrayEquals(board, view.board);
        assertEquals(40, view.score);
        assertEquals(3, view.levelIndex);
        assertEquals(20, view.elapsedTime);
        assertEquals(0, view.selectedPX);
        assertEquals(0, view.selectedPY);
        assertEquals(0, view.selectedNX);
        assertEquals(y, view.selectedNY);
        // Night mode and the time-bar style come back too.
        assertEquals(1, view.nightMode);
        assertEquals(R.drawable.time_0, shadowOf(view.progressBitmap).getCreatedFromResId());
    }
}
