package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.tb;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppOpenAdManager;
import app.ads.GameBoardView;
import app.ads.MenuClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AdFlowsTest {

    @Before
    public void players() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static FruitLinkHomeGame game() {
        FruitLinkHomeGame game = Robolectric.buildActivity(FruitLinkHomeGame.class).setup().get();
        idle();
        return game;
    }

    private static void tap(GameBoardView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Play shows the held interstitial, then the game screen; without one, the game screen at once. */
    @Test
    public void welcomePlayShowsInterstitialThenGame() {
        FruitLinkWelcomeGame welcome = Robolectric.buildActivity(FruitLinkWelcomeGame.class).setup().get();
        idle();
        assertNotNull(welcome.interstitialAd);
        welcome.findViewById(R.id.play).performClick();
        assertNull(next(welcome));
        idle();
        assertEquals(FruitLinkHomeGame.class.getName(), next(welcome));
        // The shown ad is spent.
        assertNull(welcome.interstitialAd);
        welcome.findViewById(R.id.play).performClick();
        assertEquals(FruitLinkHomeGame.class.getName(), next(welcome));
    }

    /** The chosen fruit set is ticked, saved as mode, and the game draws its tiles from it. */
    @Test
    public void fruitSetIsSavedAndUsedByTheGame() {
        FruitLinkSelectFruits select = Robolectric.buildActivity(FruitLinkSelectFruits.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, select.tickFruitsModern.getVisibility());
        select.findViewById(R.id.bit_onet).performClick();
        assertEquals(View.VISIBLE, select.tickSexBit.getVisibility());
        assertEquals(View.GONE, select.tickFruitsModern.getVisibility());
        select.findViewById(R.id.ok_game).performClick();
        assertEquals(1, select.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE).getInt("mode", -1));
        assertNull(next(select));
        idle();
        assertEquals(FruitLinkHomeGame.class.getName(), next(select));

        GameBoardView view = game().gameView;
        int tileRes = shadowOf(view.tileBitmaps[0]).getCreatedFromResId();
        assertTrue(Arrays.stream(view.tileIconIds1).anyMatch(id -> id == tileRes));
        select.onBackPressed();
        assertEquals(FruitLinkHomeGame.class.getName(), next(select));
    }

    /** The foreground ad shows once per logger, never twice at once, and only while under four hours old. */
    @Test
    public void appOpenAdOnForegroundRules() {
        FruitLinkApplication app = (FruitLinkApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(FruitLinkWelcomeGame.class).setup();
        AppOpenAdManager manager = app.appOpenAdManager;
        FruitLinkApplication_LifecycleAdapter adapter = new FruitLinkApplication_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        idle();
        tb ad = manager.loadedAd;
        assertNotNull(ad);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, new MethodCallsLogger());
        assertNull(ad.b.i);

        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertTrue(manager.isShowing);
        boolean[] ran = new boolean[1];
        manager.showAdIfAvailable(app.currentActivity, () -> ran[0] = true);
        assertFalse(ran[0]);
        idle();
        assertFalse(manager.isShowing);
        assertNotNull(manager.loadedAd);

        // An ad over four hours old is not shown: the handler runs at once and a new ad is asked for.
        tb old = manager.loadedAd;
        manager.loadTime -= 4 * 3600 * 1000L;
        manager.showAdIfAvailable(app.currentActivity, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertNull(old.b.i);
        idle();
        assertTrue(manager.loadedAd != old);
    }

    /** Replay and next level show the held interstitial first, then act; with none held they act at once. */
    @Test
    public void gameInterstitialComesBeforeReplayAndNextLevel() {
        FruitLinkHomeGame game = game();
        GameBoardView view = game.gameView;
        assertNotNull(game.interstitialAd);
        int level = view.levelIndex;
        game.listener.onGameEvent(1);
        assertEquals(level, view.levelIndex);
        idle();
        assertEquals(level + 1, view.levelIndex);
        assertNull(game.interstitialAd);

        view.score = 40;
        game.listener.onGameEvent(0);
        assertEquals(0, view.score);
        assertEquals(0, game.pendingAction);
    }

    /** The boom ad's reward gives the helps back, the level ad's the next level; each is loaded again, and without one the game goes on. */
    @Test
    public void rewardedAdsGiveTheirRewards() {
        FruitLinkHomeGame game = game();
        GameBoardView view = game.gameView;
        sq boom = game.boomVideoAd;
        sq level = game.levelVideoAd;
        assertNotNull(boom);
        assertNotNull(level);

        view.helpIndex = 0;
        tap(view, view.screenWidth - 175f * view.scaleX, 25f * view.scaleY);
        assertTrue(view.popupWindow.isShowing());
        view.popupWindow.getContentView().findViewById(R.id.ok).performClick();
        idle();
        assertEquals(5, view.helpIndex);
        assertEquals(1, view.gameState);
        assertNotNull(game.boomVideoAd);
        assertTrue(game.boomVideoAd != boom);

        int levelIndex = view.levelIndex;
        new MenuClickListener(view, 23).onClick(null);
        idle();
        assertEquals(levelIndex + 1, view.levelIndex);
        assertTrue(game.levelVideoAd != level);

        game.boomVideoAd = null;
        new MenuClickListener(view, 20).onClick(null);
        assertEquals(1, view.gameState);
        assertEquals(game.getString(R.string.noihoaqua_need_connect_network), ShadowToast.getTextOfLatestToast());
        idle();
        assertNotNull(game.boomVideoAd);
    }

    /** The banner shows with a request in half-screen mode and is gone in full screen, also after the menu's toggle. */
    @Test
    public void bannerFollowsScreenMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE)
                .edit().putInt("full_screen_mode", 0).commit();
        FruitLinkHomeGame game = game();
        assertEquals(View.VISIBLE, game.adView.getVisibility());
        assertEquals("Ad", ((TextView) game.adView).getText().toString());
        new MenuClickListener(game.gameView, 25).onClick(null);
        assertEquals(View.GONE, game.adView.getVisibility());
        new MenuClickListener(game.gameView, 25).onClick(null);
        assertEquals(View.VISIBLE, game.adView.getVisibility());
    }
}
