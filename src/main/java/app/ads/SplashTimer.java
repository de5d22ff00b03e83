/*
 * Counts down the splash delay in one-second ticks and, when it ends, moves on from the splash
 * screen. The next screen comes through the application's app-open ad manager when the application
 * is a FruitLinkApplication, or straight from starting the home game otherwise.
 */
package app.ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkApplication;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.SplashActivity;

public final class SplashTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long loadingTime) {
        // loadingTime is in milliseconds; with 3000, onFinish runs about three seconds after the
        // timer starts.
        super(loadingTime, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Application app = activity.getApplication();
        if(!(app instanceof FruitLinkApplication)) {
            Intent intent = new Intent(activity, FruitLinkHomeGame.class);
            activity.startActivity(intent);
        } else {
            FruitLinkApplication fruitLinkApp = (FruitLinkApplication) app;
            AfterAdCallback openWelcome = new AfterAdCallback(19, activity);
            fruitLinkApp.appOpenAdManager.showAdIfAvailable(activity, openWelcome);
        }

    }
}
