package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): runs the app in Robolectric as a device would, from the launcher
 * through the splash timer and the app-open ad, and writes a PNG of each screen it reaches under
 * target/screens. Not part of `mvn test` (its name is no test name); run it with
 * `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A device plays the sounds; Robolectric's player only needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Robolectric.setupContentProvider(InitializationProvider.class, getClass().getPackage().getName() + ".androidx-startup");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(screen, "1_splash");
        for (int n = 2; n <= 3; n++) {
            // The splash timer, then the app-open ad; the play button, then the interstitial.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            if (n == 3) {
                screen.findViewById(R.id.play).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shot(screen, n + "_" + screen.getClass().getSimpleName());
        }
    }

    private static void shot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + name + " -> " + out.getAbsolutePath());
    }
}
