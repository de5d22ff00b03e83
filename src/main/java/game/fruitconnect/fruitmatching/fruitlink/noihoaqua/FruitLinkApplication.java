/*
 * Ties app-open ads to the app's lifecycle. The application registers itself for activity
 * callbacks and as an observer of the process lifecycle. onActivityStarted records the started
 * activity unless an ad is showing. When the whole process comes to the foreground,
 * onMoveToForeground asks the AppOpenAdManager created in onCreate to show an ad on that recorded
 * activity. Every other activity callback is empty.
 */
package game.fruitconnect.fruitmatching.fruitlink.noihoaqua;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import app.ads.AppOpenAdManager;
import app.ads.NoOpCallback;

import app.ads2.MultiEventListener;

public class FruitLinkApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Last activity started while no ad was showing, passed to showAdIfAvailable on each
     * foreground event; it is null until the first such start.
     */
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.a(this, new NoOpCallback(0));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * ProcessLifecycleOwner sends ON_START once when the process's first activity starts after all
     * of them were stopped, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.

        appOpenAdManager.showAdIfAvailable(currentActivity, new MultiEventListener(21, appOpenAdManager));

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The current activity is only tracked while no ad is showing.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {


    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
