/*
 * Serves many unrelated callback roles in one class; kind and the object in target decide which
 * role an instance plays. Each role method casts target to the type it needs, so calling a method
 * meant for another kind fails with a ClassCastException. The constructors fix the pair. The
 * Context form stores the application context as kind 8, the TagHolder form copies its value as
 * kind 0, the ContentInfo form wraps a non-null ContentInfo as kind 6, and the Uri form builds
 * content info as kind 7. The int-only form builds a main-looper Handler for 11, a c2_2 for 12 and
 * an empty HashMap otherwise, while the (int, Object) form accepts any pairing; both fields are
 * final.
 */
package app.ads2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.appcompat.widget.h1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.s6;
import com.google.android.gms.internal.ads.z11;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkHomeGame;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.FruitLinkSelectFruits;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.R;

import adrequest.AdRequestParams;

import app.ads.AfterAdCallback;
import app.ads.Callback;
import app.ads.LevelRewardCallback;
import app.ads.ScoreListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import q2.c2_2;

public class MultiEventListener implements h1_2, OnApplyWindowInsetsListener, e0.m_2, m0.g_2,
        u0.l_2, q6, z11, BaseGmsClient.ConnectionProgressReportCallbacks, g3.b_2,
        RemoteCall<g3.i_2, Object>, n0.t, Callback, ScoreListener {

    /**
     * The object every role method works on; its runtime type must match the role the caller uses.
     */
    public final Object target;
    /**
     * Read only by the int constructor and toString; the other methods go by target's type alone.
     */
    public final int kind;

    public MultiEventListener(int kind) {
        super();
        this.kind = kind;
        // Kind 11 builds a Handler on the main looper. On API 28 and up Handler.createAsync
        // supplies it. Below that, the three-argument constructor is reached by reflection, with
        // true passed as its last argument.
        if (kind == 11) {
            Looper looper = Looper.getMainLooper();
            Handler mainHandler;
            if (Build.VERSION.SDK_INT >= 28) {
                mainHandler = Handler.createAsync(looper);
            } else {
                try {
                    Constructor constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                    mainHandler = (Handler)constructor.newInstance(looper, null, Boolean.valueOf(true));
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    mainHandler = new Handler(looper);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException)
                        throw (RuntimeException)cause;
                    if (cause instanceof Error)
                        throw (Error)cause;
                    throw new RuntimeException(cause);
                }
            }
            this.target = mainHandler;
        } else if (kind != 12) {
            this.target = new HashMap();
        } else {
            // Kind 12 starts a c2_2 whose d collection holds a fixed string; addAdMobExtras may
            // remove it later.
            c2_2 config = new c2_2();
            this.target = config;
            config.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Pairs any kind with any target without checks, so the caller must make them match.
     */
    public MultiEventListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public MultiEventListener(Context context) {
        super();
        this.kind = 8;
        // Keeps context.getApplicationContext() rather than the context passed in.
        this.target = context.getApplicationContext();
    }

    public MultiEventListener(TagHolder body) {
        super();
        this.kind = 0;
        // Copies body.value once; assigning a new value to the TagHolder later does not change
        // this target.
        this.target = body.value;
    }

    public MultiEventListener(ContentInfo contentInfo) {
        super();
        this.kind = 6;
        // A null ContentInfo fails here with a NullPointerException instead of at a later call.
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    public MultiEventListener(Uri uri, ClipDescription desc, Uri link) {
        super();
        this.kind = 7;
        // API 25 and up gets the platform InputContentInfo; older releases get d.d_2.
        this.target = Build.VERSION.SDK_INT >= 25 ? 
                new InputContentInfo(uri, desc, link) : new d.d_2(uri, desc, link, 6, 0);
    }

    /**
     * Needs a b_2 target; calls its y3 with its own k field and the format "BANNER", then returns
     * the h() result of the c field of what y3 returns, cast to t4.a_2.
     */
    @Override
    public final t4.a_2 a_5() {
        b_2 adLoader = (b_2)this.target;
        return (t4.a_2)adLoader.y3(adLoader.k, null, "BANNER", null, null).c.h();
    }

    /**
     * This method, together with c(), e() and i(), serves kind 6: they return the wrapped
     * ContentInfo's clip, flags, the object itself and its source.
     */
    @Override
    public final ClipData b() {
        return ((ContentInfo)target).getClip();
    }

    /**
     * b0 and e0 forward the call unchanged to an f3.c_2 target.
     */
    @Override
    public final void b0(int cause) {
        ((f3.c_2)this.target).b0(cause);
    }

    @Override
    public final int c() {
        return ((ContentInfo)target).getFlags();
    }

    /**
     * d(), f(int) and h(int) do nothing whatever the kind.
     */
    @Override
    public final void d() { }

    @Override
    public final ContentInfo e() {
        return (ContentInfo)target;
    }

    @Override
    public final void e0() {
        ((f3.c_2)this.target).e0();
    }

    @Override
    public void f(int value) { }

    /**
     * Needs a SwipeDismissBehavior target; when its r() accepts the view, the view is moved one
     * full width to one side and made fully transparent, and true is returned.
     */
    @Override
    public final boolean g(View content) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target; 
        if (behavior.r(content)) {
            // The view moves toward negative x when direction is 0 in RTL or 1 in LTR, and toward
            // positive x otherwise. A width of 300 gives an offset of -300 or 300.
            boolean rtl = ViewCompat.getLayoutDirection(content) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int direction = behavior.d;
            boolean toMin = (direction == 0 && rtl) || (direction == 1 && !rtl);
            int width = content.getWidth();
            int offset = toMin ? -width : width;
            ViewCompat.offsetLeftAndRight(content, offset);
            content.setAlpha(0.0f);           
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void h(int value) { }

    @Override
    public final int i() {
        return ((ContentInfo)target).getSource();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout)this.target;
        // Work is skipped when the insets equal the stored ones. The incoming insets are returned
        // unchanged either way.
        if (!ObjectsCompat.equals(layout.v, insets)) {
            layout.v = insets;
            // w records whether the top system inset is positive; for example, 24 gives true and 0
            // gives false.
            boolean show = insets.getSystemWindowInsetTop() > 0;
            layout.w = show;
            // The layout draws itself only when the top inset is positive or it has a background;
            // with neither, it is marked not to draw.
            layout.setWillNotDraw(!show && layout.getBackground() == null);
            if (!insets.isConsumed()) {
                int count = layout.getChildCount();
                for (int i = 0; i < count; ++i) {
                    View child = layout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        z.d_2 params = (z.d_2)child.getLayoutParams(); 
                        if (params.a != null && insets.isConsumed())
                            break;
                    }
                }
            }
            // A new layout pass is requested only when the insets changed.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        // A success goes to event.c with event.o(). Any other result goes to callback p, and is
        // dropped when none is set.
        g3.e_2 event = (g3.e_2)this.target;
        if (result.isSuccess()) {
            event.c(null, event.o());
            return;
        }
        BaseGmsClient.BaseOnConnectionFailedListener callback = event.p;
        if (callback != null)
            callback.onConnectionFailed(result);
    }

    /**
     * Runs the initializer on one background thread. The pool has no core threads, at most one
     * worker, an unbounded queue and a 15-second idle limit, so the worker ends after 15 idle
     * seconds.
     */
    @Override
    public final void l(v4.c_2 initializer) {
        u0.a_2 threadFactory = new u0.a_2("EmojiCompatInitializer");
        TimeUnit seconds = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPool = 
                new ThreadPoolExecutor(0, 1, 15L, seconds, new LinkedBlockingDeque<>(), threadFactory);
        threadPool.allowCoreThreadTimeOut(true);
        threadPool.execute(new u0.p_2(this, initializer, threadPool));
    }

    @Override
    public final void m(s6 ad) {
        ((ct)this.target).c(ad);
    }

    /**
     * Needs a FruitLinkHomeGame target and dispatches on the event id. Ids 0 and 1 store the id
     * and call interstitialAd.c when one exists; otherwise they reset the game or advance the
     * level and set gameState to 1. Id 10 reloads the banner in screenMode 0 and hides it
     * otherwise. Id 12 opens FruitLinkSelectFruits, id 15 uses the boom video ad, and every other
     * id uses the level video ad.
     */
    public final void onGameEvent(int id) {
        FruitLinkHomeGame activity = (FruitLinkHomeGame)this.target;
        switch (id) {
            case 0:
                // pendingAction is stored even when neither an interstitial nor a gameView exists;
                // in that case nothing else happens.
                activity.pendingAction = id;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.c(activity);
                    return;
                }
                if (activity.gameView != null) {
                    activity.gameView.resetGame();
                    activity.gameView.gameState = 1;
                    return;
                }
                return;
            case 1:
                activity.pendingAction = id;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.c(activity);
                    return;
                }
                if (activity.gameView != null) {
                    activity.gameView.nextLevel();
                    activity.gameView.gameState = 1;
                    return;
                }
                return;
            case 10:
                // The banner is shown and a request sent only when a gameView exists and its
                // screenMode is 0; otherwise a visible banner is set to GONE.
                if (activity.gameView != null && activity.gameView.screenMode == 0) {
                    if (activity.adView.getVisibility() == View.GONE)
                        activity.adView.setVisibility(View.VISIBLE);
                    // Each id-10 event builds a fresh kind-12 listener, so its c2_2 again holds
                    // the fixed string.
                    activity.adView.b(new AdRequestParams(new MultiEventListener(12)));
                    return;
                }
                if (activity.adView.getVisibility() == View.VISIBLE)
                    activity.adView.setVisibility(View.GONE);
                return;
            case 12:
                activity.startActivity(new Intent(activity, FruitLinkSelectFruits.class));
                return;
            case 15:
                // Without a boom video ad, the game is set to state 1 when a gameView exists.
                // Then loadBoomVideoAd reloads the ad and a network-needed toast is shown.
                if (activity.boomVideoAd != null) {
                    activity.boomVideoAd.b(activity, new AfterAdCallback(18, this));
                    return;
                } else if (activity.gameView != null) {
                    activity.gameView.gameState = 1;
                }
                activity.loadBoomVideoAd();
                Toast.makeText(activity, R.string.noihoaqua_need_connect_network, Toast.LENGTH_LONG).show();
                break;
            default:
                // Any id not listed above, for example 5, is stored in pendingAction and handled
                // with the level video ad.
                activity.pendingAction = id;
                if (activity.levelVideoAd != null) {
                    activity.levelVideoAd.b(activity, new LevelRewardCallback(19, this));
                    return;
                }
                // With no level video ad loaded, the game returns to state 1 and loadLevelVideoAd
                // loads it again.
                if (activity.gameView != null) {
                    activity.gameView.gameState = 1;
                }
                activity.loadLevelVideoAd();
                return;
        }
        return;
    }

    /**
     * Makes one call to the app set service. The request parcel holds the interface token, a 1
     * marking a present object, an empty safe-parcel object and a callback binder built from the
     * TaskCompletionSource. Transaction code 1 is sent with flags 0, so the call waits for the
     * reply.
     */
    @Override
    public final void accept(g3.i_2 client, Object callback) {
        TaskCompletionSource completion = (TaskCompletionSource)callback;
        try {
            p3.b_2 appSetClient = (p3.b_2)client;
            p3.g_2 appSetCallback = new p3.g_2(completion);
            p3.d_2 service = (p3.d_2)appSetClient.p();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            int classHeader = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.finishObjectHeader(data, classHeader);
            data.writeStrongBinder(appSetCallback);
            Parcel reply = Parcel.obtain();
            try {
                service.i.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled whether or not the transaction throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // The caught throwable leaves as it is, so a caller sees the original RemoteException
            // or runtime failure rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * p and q ignore target and read the weight and italic flag of the
     * FontsContractCompat.FontInfo passed in.
     */
    @Override
    public final int p(Object obj) {
        return ((FontsContractCompat.FontInfo)obj).getWeight();
    }

    @Override
    public final boolean q(Object obj) {
        return ((FontsContractCompat.FontInfo)obj).isItalic();
    }

    /**
     * Kind 21 runs after the foreground app-open ad; AdShowCallback and showAdIfAvailable have
     * already loaded the next one, so nothing is left to do.
     */
    @Override
    public final void run() { }

    /**
     * Needs a c2_2 target, which only kind 12 builds itself. Stores extras under the AdMobAdapter
     * class name in config.b. When _emulatorLiveAds is true it removes the fixed string the int
     * constructor added; a missing key reads as false and leaves the string in place.
     */
    public final void addAdMobExtras(Bundle extras) {
        c2_2 config = (c2_2)this.target;
        Objects.requireNonNull(config);
        String clazz = AdMobAdapter.class.getName();
        config.b.putBundle(clazz, extras);
        boolean emulator = extras.getBoolean("_emulatorLiveAds");
        if (emulator)
            config.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    @Override
    public final String toString() {
        // Kind 6 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind
        // uses Object's default text.
        switch (kind) {
            case 6:
                return "ContentInfoCompat{" + (ContentInfo)target + "}";
            default: 
                return super.toString();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
