package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.internal.ads.tb;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdShowCallback;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The process comes to the foreground, the splash timer ends, the app-open ad shows, then the welcome screen. */
    @Test
    public void splashShowsAppOpenAdThenWelcome() {
        Robolectric.setupContentProvider(InitializationProvider.class, getClass().getPackage().getName() + ".androidx-startup");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        FruitLinkApplication app = (FruitLinkApplication) splash.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // The process ON_START asked for the ad; the timer still runs.
        tb ad = app.appOpenAdManager.loadedAd;
        assertNotNull(ad);
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.b.i instanceof AdShowCallback);
        assertEquals(FruitLinkWelcomeGame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.appOpenAdManager.loadedAd != ad);
        // Leaves the process lifecycle (a JVM-wide singleton) stopped for the next tests.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
