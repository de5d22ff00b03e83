/*
 * Main game screen, keeping its state in the NOIHOAQUA shared preferences. onCreate sizes the grid
 * and the tile count from the saved screen mode and level, builds a GameBoardView, and restores a
 * saved board into it. loadGame and saveGame share one format: single values under fixed keys, and
 * each board row as a comma-ended string under "row0", "row1" and so on. Pausing, a back press and
 * destruction all call saveGame, so the next onCreate can pick up where play stopped. onCreate
 * also starts loading a banner (windowed mode only), an interstitial and two video ads, and each
 * video ad's finish handler loads its replacement.
 */
package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.internal.ads.sq;

import adrequest.AdRequestParams;

import interstitial.Interstitial;

import app.ads.GameBoardView;
import app.ads.HomeGameTask;
import app.ads.ActivityTask;
import app.ads.NoOpCallback;

import app.ads2.MultiEventListener;

public class FruitLinkHomeGame extends Activity {

    /**
     * Taken from SavedGame in onCreate; saveGame always writes true, so this is false only before
     * the first save.
     */
    public boolean hasSavedGame = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public GameBoardView gameView;
    public int tileKinds;
    /**
     * Grid size in use: 15 by 8 in full-screen mode and 12 by 6 otherwise. saveGame copies it from
     * the view, and loadGame uses it as its loop bounds.
     */
    public int rowCount = 15;
    public int colCount = 8;
    /**
     * savedLevel, savedScore and timeBefore are filled by loadGame and passed to restoreGame.
     */
    public int savedLevel = 0;
    public int savedScore = 0;
    public int timeBefore = 0;
    /**
     * Sized for the largest grid, 15 by 8, so the 12 by 6 windowed grid fits in its top-left
     * corner; only loadGame fills it.
     */
    public final int[][] board = new int[15][8];
    public Interstitial interstitialAd;
    public int pendingAction = 0;
    /**
     * 1 gives a 15 by 8 grid and hides the banner, 0 gives 12 by 6 and shows the banner, and any
     * other saved value gives 12 by 6 with no banner.
     */
    public int fullScreenMode = 1;
    public AdManagerAdView adView;
    public sq levelVideoAd;
    public sq boomVideoAd;

    public final MultiEventListener listener = new MultiEventListener(22, this);

    /*
     * Restores score, level, time and the board rows from the preferences.
     */
    public final void loadGame() {

        savedScore = prefs.getInt("SavedScore", 0);
        savedLevel = prefs.getInt("SavedLevel", 0);
        timeBefore = prefs.getInt("timeBefore", 0);
        for (int i = 0; i < rowCount; ++i) {

            String[] str = prefs.getString("row" + i, "").split(",");
            // The j < colCount bound drops any extra values in a stored row. A row with fewer
            // values leaves the rest of that board row unchanged.
            for (int j = 0; j < str.length && j < colCount; ++j) {
                // A value that is not an integer throws NumberFormatException; onCreate catches it
                // and calls resetGame instead of restoring.
                board[i][j] = Integer.valueOf(str[j]);
            }
        }

    }

    /**
     * Differs from loadLevelVideoAd only in the ad unit string and HomeGameTask mode 1 instead
     * of 0.
     */
    public final void loadBoomVideoAd() {
        final MultiEventListener requestBuilder = new MultiEventListener(12);
        AdRequestParams adRequest = new AdRequestParams(requestBuilder);
        sq.a(this, getString(R.string.noihoaqua_ads_video_boom), adRequest, new HomeGameTask(this, 1));
    }

    /**
     * Called once from onCreate and again from onLevelVideoAdFinished after each ad, so a new
     * level ad starts loading every time one closes.
     */
    public final void loadLevelVideoAd() {
        final MultiEventListener requestBuilder = new MultiEventListener(12);
        AdRequestParams adRequest = new AdRequestParams(requestBuilder);
        sq.a(this, getString(R.string.noihoaqua_ads_video_level), adRequest, new HomeGameTask(this, 0));
    }

    /**
     * Run when the level ad closes: loads the next one and lets the game go on.
     */
    public final void onLevelVideoAdFinished() {
        loadLevelVideoAd();
        // onDestroy sets gameView to null, so an ad that finishes after that only triggers the
        // reload.
        if (gameView != null) gameView.gameState = 1;
    }

    /**
     * Run when the boom ad closes: loads the next one and lets the game go on.
     */
    public final void onBoomVideoAdFinished() {
        loadBoomVideoAd();
        // The same null check as the level handler, for an ad that closes after onDestroy.
        if (gameView != null) gameView.gameState = 1;
    }

    /**
     * Each board row becomes one string with a comma after every value, the form loadGame
     * splits.
     */
    public final void saveGame() {

        // gameView must not be null here; every caller in this class checks it before calling.
        prefsEditor.putInt("SavedScore", gameView.score);
        prefsEditor.putInt("SavedLevel", gameView.levelIndex);
        prefsEditor.putInt("NUMBER", gameView.tileKinds);
        prefsEditor.putInt("PX", gameView.getPX());
        prefsEditor.putInt("PY", gameView.getPY());
        prefsEditor.putInt("NX", gameView.getNX());
        prefsEditor.putInt("NY", gameView.getNY());
        prefsEditor.putBoolean("Audio", gameView.soundOn);
        prefsEditor.putBoolean("Sort", gameView.getSort());
        prefsEditor.putBoolean("SavedGame", true);
        prefsEditor.putInt("timeBefore", gameView.elapsedTime);
        prefsEditor.putInt("indexofBG", gameView.getIndexBG());
        prefsEditor.putInt("night_mode", gameView.nightMode);
        prefsEditor.putInt("num_help", gameView.helpIndex);
        prefsEditor.putInt("full_screen_mode", gameView.screenMode);
        // The grid size comes from the view so the rows written match the view's board; loadGame
        // later reads as many rows as onCreate chose from full_screen_mode.
        rowCount = gameView.rowCount;
        colCount = gameView.colCount;
        for (int i = 0; i < rowCount; ++i) {

            String str = "";
            for (int j = 0; j < colCount; ++j) {
                // Example: the values 3, 0, 12 give "3,0,12,", and String.split drops the trailing
                // empty entry, so loadGame reads back exactly three values.
                str += gameView.board[i][j] + ",";//7,14,5,2,25,
            }

            prefsEditor.putString("row" + i, str);
        }
        // commit writes synchronously and returns only after storing, so the save is complete
        // before onPause or onDestroy continues.
        prefsEditor.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Any exception from the window call is ignored, so startup carries on.
            getWindow().getDecorView().setSystemUiVisibility(4098);
        } catch (Exception e) {
        }

        prefs = getSharedPreferences("NOIHOAQUA", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // noihoaquaver reads 0 only until this block writes 1. The run that writes it also skips
        // restoring a saved game, because of the ver != 0 check below.
        int ver = prefs.getInt("noihoaquaver", 0);
        if (ver == 0) {
            prefsEditor.putInt("noihoaquaver", 1);
            prefsEditor.commit();
        }
        hasSavedGame = prefs.getBoolean("SavedGame", false);
        savedLevel = prefs.getInt("SavedLevel", 0);
        boolean onAudio = prefs.getBoolean("Audio", false);
        fullScreenMode = prefs.getInt("full_screen_mode", 1);
        if (fullScreenMode == 1) {
            rowCount = 15;
            colCount = 8;
        } else {
            rowCount = 12;
            colCount = 6;
        }
        tileKinds = prefs.getInt("NUMBER", 12);
        // Tile kinds follow the saved level. Example: level 25 gives 15 kinds at full screen and
        // 18 windowed; from level 50 it is 30 or 36.
        if (fullScreenMode == 1) {
            this.rowCount = 15;
            this.colCount = 8;
            if (savedLevel < 10) {
                this.tileKinds = 12;
            } else if (savedLevel >= 10 && savedLevel < 50) {
                this.tileKinds = 15;
            } else {
                this.tileKinds = 30;
            }
        } else {
            this.rowCount = 12;
            this.colCount = 6;
            if (savedLevel < 10) {
                this.tileKinds = 12;
            } else if (savedLevel >= 10 && savedLevel < 50) {
                this.tileKinds = 18;
            } else {
                this.tileKinds = 36;

            }
        }


        boolean onSort = prefs.getBoolean("Sort", false);
        int nightMode = prefs.getInt("night_mode", 0);
        int mode = prefs.getInt("mode", 2);
        // tileKinds here is the level-based value chosen above, and mode is the tile style the
        // select screen stores under the same "mode" key.
        gameView = new GameBoardView(this, tileKinds, onAudio, onSort, nightMode, fullScreenMode, mode);
        gameView.helpIndex = prefs.getInt("num_help", 5);
        gameView.timeModeIndex = prefs.getInt("mode_time", 0);
        gameView.squareModeIndex = prefs.getInt("mode_square", 2);
        gameView.squareSelectIndex = prefs.getInt("mode_square_select", 1);
        // The view loaded the default styles in its constructor; load the saved ones.
        gameView.loadProgressBar();
        gameView.loadBackground();
        // -1 is the value when no position was ever saved; it is passed on to restoreGame
        // unchanged.
        int px = prefs.getInt("PX", -1);
        int py = prefs.getInt("PY", -1);
        int nx = prefs.getInt("NX", -1);
        int ny = prefs.getInt("NY", -1);
        int index = prefs.getInt("indexofBG", 0);
        gameView.gameState = 1;
        // Restores only when a save exists and this is not the first launch. Any exception from
        // loadGame or restoreGame falls back to resetGame.
        if (hasSavedGame && ver != 0)
            try {
                loadGame();
                if (gameView != null)
                    gameView.restoreGame(board, savedScore, savedLevel, timeBefore, this.tileKinds, px, py, nx,
                            ny, index);
            } catch (Exception e) {
                if (gameView != null)
                    gameView.resetGame();
            }
        // Set after the restore so the view's level matches SavedLevel, which also chose
        // tileKinds, whichever branch ran.
        gameView.levelIndex = savedLevel;
        gameView.gameState = 1;
        gameView.setOnScore(listener);
        // The layout must be set before findViewById can return the container that receives the
        // game view.
        setContentView(R.layout.noihoqua_activity_main);
        ((LinearLayout) findViewById(R.id.game_view)).addView(gameView);

        adView = findViewById(R.id.adManagerAdView);
        // Only windowed mode (0) loads and shows the banner; every other mode hides it without
        // loading.
        if (fullScreenMode == 0) {
            MultiEventListener requestBuilder = new MultiEventListener(12);
            AdRequestParams adRequest = new AdRequestParams(requestBuilder);
            adView.b(adRequest);
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        MobileAds.a(this, new NoOpCallback(1));
        final MultiEventListener requestBuilder = new MultiEventListener(12);
        AdRequestParams adRequest = new AdRequestParams(requestBuilder);
        Interstitial.load(this, getResources().getString(R.string.noihoaqua_inter_new_game), adRequest, new ActivityTask(this, 0));
        // Both video ads start loading here, and their finish handlers load a replacement each
        // time.
        loadLevelVideoAd();
        loadBoomVideoAd();
    }

    @Override
    public void onBackPressed() {
        getWindow().getDecorView().setSystemUiVisibility(3846);
        try {
            // If saveGame throws, the catch also skips super.onBackPressed, so the activity stays
            // open.
            if (gameView != null) saveGame();
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            // Saves when the back key goes down, before the default key handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                if (gameView != null) saveGame();
        } catch (Exception e) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(3846);
        // Only the background player is restarted; the other players paused in onPause stay
        // paused.
        if (gameView != null)
            if (gameView.soundOn && !gameView.bgMusicPlayer.isPlaying())
                gameView.bgMusicPlayer.start();
    }

    @Override
    public void onDestroy() {
        // Clearing gameView after the save makes later callbacks that check it, such as the ad
        // finish handlers, leave the view alone.
        if (gameView != null) {
            saveGame();
            gameView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    @Override
    public void onPause() {
        // The save comes first, before the players are paused and before super.onPause.
        if (gameView != null) saveGame();
        if (gameView != null)
            if (gameView.soundOn) {
                if (gameView.bgMusicPlayer != null && gameView.bgMusicPlayer.isPlaying())
                    gameView.bgMusicPlayer.pause();
                if (gameView.eatMusicPlayer != null && gameView.eatMusicPlayer.isPlaying())
                    gameView.eatMusicPlayer.pause();
                if (gameView.loseMusicPlayer != null && gameView.loseMusicPlayer.isPlaying())
                    gameView.loseMusicPlayer.pause();
                if (gameView.winMusicPlayer != null && gameView.winMusicPlayer.isPlaying())
                    gameView.winMusicPlayer.pause();
            }
        super.onPause();

    }

}
