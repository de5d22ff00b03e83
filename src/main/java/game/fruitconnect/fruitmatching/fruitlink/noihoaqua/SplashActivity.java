/*
 * Launcher activity that sets the splash layout and starts a SplashTimer given this activity and
 * 3000L. Everything after the splash is left to that timer.
 */
package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import android.app.Activity;
import android.os.Bundle;

import app.ads.SplashTimer;

/**
 * Launcher: shows the splash screen until the timer ends, then the app-open ad and the welcome
 * screen.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noihoqua_splash);
        new SplashTimer(this, 3000L).start();
    }
}
