/*
 * Tests the roles MultiEventListener takes depending on how it is constructed. The roles are a
 * copy of a TagHolder value, an ad-request builder, and wrappers for a handler, context, content
 * info and input-content info. They also cover insets and swipe-dismiss view callbacks,
 * service-binding callbacks, a remote service call, and loader, font and banner helpers. Each test
 * builds one role and checks the wrapped target and kind, or the effect of that role's method.
 */
package app.ads2;

import static androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputContentInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.s6;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiEventListenerTest {

    /**
     * The device id the request builder is expected to list, compared only as an opaque string.
     */
    private static final String DEVICE = "B3EEABB8EE11C2BE770B684D95219ECB";
    /**
     * Robolectric's application, used as the context for views and wrappers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** TagHolder(String) prints "<value>", the empty one Object's form; MultiEventListener(TagHolder) copies the value once. */
    @Test
    public void tagHolderValue() {
        TagHolder tag = new TagHolder("abc");
        assertEquals("<abc>", tag.toString());
        assertTrue(new TagHolder().toString().startsWith("app.ads2.TagHolder@"));
        MultiEventListener listener = new MultiEventListener(tag);
        // Changing the holder afterwards leaves target at "abc", so the constructor copies the
        // value instead of keeping the holder.
        tag.value = "changed";
        assertEquals("abc", listener.target);
        // The TagHolder form sets kind 0.
        assertEquals(0, listener.kind);
    }

    /** The request builder lists the test device; AdMob extras are stored by adapter name, live ads drop the device. */
    @Test
    public void adRequestBuilderExtras() {
        MultiEventListener builder = new MultiEventListener(12);
        // Kind 12 makes target a q2.c2_2, whose d set starts out holding DEVICE.
        q2.c2_2 config = (q2.c2_2) builder.target;
        assertEquals(Collections.singleton(DEVICE), config.d);
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        builder.addAdMobExtras(extras);
        // The same bundle instance is stored, not a copy, and an ordinary bundle leaves DEVICE in
        // d.
        assertSame(extras, config.b.getBundle(AdMobAdapter.class.getName()));
        assertEquals(Collections.singleton(DEVICE), config.d);
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        builder.addAdMobExtras(live);
        // The second bundle replaces the first under the same adapter-name key.
        assertSame(live, config.b.getBundle(AdMobAdapter.class.getName()));
        assertTrue(config.d.isEmpty());
    }

    /** Main-thread async handler (11), application context (8), content info (6), input-content info (7). */
    @Test
    public void platformWrappers() {
        // Kind 11 gives a Handler bound to the main looper.
        Handler handler = (Handler) new MultiEventListener(11).target;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        // The asynchronous flag is checked after sendMessage, since the fresh message from
        // obtainMessage does not carry it until the handler enqueues it.
        assertTrue(message.isAsynchronous());

        // A ContextWrapper is unwrapped to the application itself, and kind becomes 8.
        MultiEventListener context = new MultiEventListener(new ContextWrapper(app));
        assertSame(app, context.target);
        assertEquals(8, context.kind);

        ClipData clip = ClipData.newPlainText("label", "text");
        // One source and one flag are set so that each getter has a distinct value to check.
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        MultiEventListener content = new MultiEventListener(info);
        // The test expects b, c, i and e to return the clip, flags, source and wrapped info in
        // turn, and toString to wrap the info's own string.
        assertSame(clip, content.b());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.c());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.i());
        assertSame(info, content.e());
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());
        // A null ContentInfo fails at construction with NullPointerException, not later on use.
        assertThrows(NullPointerException.class, () -> new MultiEventListener((ContentInfo) null));

        Uri uri = Uri.parse("content://app/img/1");
        ClipDescription description = new ClipDescription("img", new String[] {"image/png"});
        Uri link = Uri.parse("https://example.com/1");
        // The three-argument form (content URI, description, link) gives an InputContentInfo
        // target with kind 7.
        MultiEventListener input = new MultiEventListener(uri, description, link);
        assertEquals(7, input.kind);
        assertSame(uri, ((InputContentInfo) input.target).getContentUri());
    }

    /** The insets listener on a CoordinatorLayout (onApplyWindowInsets) and the swipe-dismiss action (g). */
    @Test
    public void viewRoles() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        MultiEventListener insets = new MultiEventListener(0, layout);
        WindowInsetsCompat top = toWindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        // The listener returns the insets it was given and keeps them in layout.v. A nonzero top
        // inset sets layout.w and lets the layout draw.
        assertSame(top, insets.onApplyWindowInsets(layout, top));
        assertSame(top, layout.v);
        assertTrue(layout.w);
        assertFalse(layout.willNotDraw());
        WindowInsets none = new WindowInsets.Builder().build();
        // Empty insets clear w, and with no background the layout goes back to not drawing.
        insets.onApplyWindowInsets(layout, toWindowInsetsCompat(none));
        assertFalse(layout.w);
        assertTrue(layout.willNotDraw());
        // Setting w by hand and passing equal empty insets again leaves w set, so nothing is
        // recomputed when the insets have not changed.
        layout.w = true;
        insets.onApplyWindowInsets(layout, toWindowInsetsCompat(none));
        assertTrue(layout.w);
        // With a background the layout keeps drawing, even though a bottom-only inset clears w.
        layout.setBackgroundColor(Color.RED);
        insets.onApplyWindowInsets(layout, toWindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 48)).build()));
        assertFalse(layout.w);
        assertFalse(layout.willNotDraw());
        // Children that fit system windows receive the insets; the sized child keeps its width of
        // 10, so explicit layout params stay as set.
        View fitted = new View(app);
        fitted.setFitsSystemWindows(true);
        layout.addView(fitted);
        View sized = new View(app);
        sized.setFitsSystemWindows(true);
        layout.addView(sized, new ViewGroup.LayoutParams(10, 20));
        WindowInsetsCompat bar = toWindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 31, 0, 0)).build());
        assertSame(bar, insets.onApplyWindowInsets(layout, bar));
        assertEquals(10, sized.getLayoutParams().width);
        assertTrue(layout.w);

        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        View view = new View(app);
        view.layout(0, 0, 300, 50);
        // With the default direction the view slides right by its own width, 300, and fades to
        // alpha 0.
        assertTrue(new MultiEventListener(0, behavior).g(view));
        assertEquals(300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        // With d set to 1 the slide goes left, to -300.
        behavior.d = 1;
        View other = new View(app);
        other.layout(0, 0, 300, 50);
        new MultiEventListener(0, behavior).g(other);
        assertEquals(-300, other.getLeft());
        View kept = new View(app);
        // An override of r that returns false makes g report false and leaves the view at alpha 1.
        SwipeDismissBehavior locked = new SwipeDismissBehavior() {
            @Override
            public boolean r(View v) {
                return false;
            }
        };
        assertFalse(new MultiEventListener(0, locked).g(kept));
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    /** Connection result dispatch (onReportServiceBinding), forwarding (b0, e0, m) and the app-set service call (accept), a remote error rethrown. */
    @Test
    public void servicesRoles() {
        // calls gathers every forwarded value, so one ordered assertion covers all the callbacks.
        List<Object> calls = new ArrayList<>();
        g3.e_2 client = new g3.e_2() {
            @Override
            public Object o() {
                return "scopes";
            }

            @Override
            public void c(Object accessor, Object scopes) {
                calls.add(scopes);
            }
        };
        MultiEventListener failures = new MultiEventListener(0, client);
        // SUCCESS hands the client's o() value, "scopes", to c. Failure 7 records nothing while p
        // is unset, and the same failure is forwarded once p is set.
        failures.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
        ConnectionResult failed = new ConnectionResult(7);
        failures.onReportServiceBinding(failed);
        client.p = calls::add;
        failures.onReportServiceBinding(failed);
        // The f3.c_2 role passes b0's cause and e0 straight through.
        MultiEventListener callbacks = new MultiEventListener(0, new f3.c_2() {
            @Override
            public void b0(int cause) {
                calls.add(cause);
            }

            @Override
            public void e0() {
                calls.add("connected");
            }
        });
        callbacks.b0(3);
        callbacks.e0();
        s6 value = new s6();
        // Casting calls::add to ct gives a target whose call through m passes value unchanged.
        new MultiEventListener(0, (ct) calls::add).m(value);
        assertEquals(Arrays.asList("scopes", failed, 3, "connected", value), calls);

        Object[] seen = new Object[3];
        boolean[] deny = {false};
        // A fake remote service that checks the interface token and records the code, the int
        // before the object and the binder after it. It then replies with or without an exception.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                seen[0] = code;
                seen[1] = data.readInt();
                // validateObjectHeader returns the object's end position, so the object is skipped
                // and the binder written after it is read next.
                data.setDataPosition(SafeParcelReader.validateObjectHeader(data));
                seen[2] = data.readStrongBinder();
                if (deny[0])
                    reply.writeException(new SecurityException("denied"));
                else
                    reply.writeNoException();
                return true;
            }
        };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        MultiEventListener call = new MultiEventListener(0, null);
        // accept sends transaction 1, writes 1 before the object, and passes a p3.g_2 whose a
        // field is source.
        call.accept(new p3.b_2(remote), source);
        assertEquals(1, seen[0]);
        assertEquals(1, seen[1]);
        assertSame(source, ((p3.g_2) seen[2]).a);
        deny[0] = true;
        // When the service writes an exception into the reply, accept throws it as a
        // SecurityException in the caller.
        assertThrows(SecurityException.class, () -> call.accept(new p3.b_2(remote), source));
    }

    /** The single-thread loader pool (l), font weight and italic (p, q) and the banner of a loader (a_5). */
    @Test
    public void loaderFontAndBanner() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        String[] thread = new String[1];
        // A b_2 with app as its second argument; the test expects l to run this loader on a thread
        // named EmojiCompatInitializer and to reach onFailed there.
        MultiEventListener listener = new MultiEventListener(0, new b_2(null, app, null, null, null, null, null, null, null));
        listener.l(new v4.c_2() {
            @Override
            public void onFailed(Throwable thrown) {
                thread[0] = Thread.currentThread().getName();
                done.countDown();
            }
        });
        // The latch waits for that background thread, and the ten-second bound keeps a hang from
        // stalling the run.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("EmojiCompatInitializer", thread[0]);

        // A FontInfo with weight 700 and italic set, which p and q are expected to report back.
        FontsContractCompat.FontInfo font = new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 700, true, 0);
        assertEquals(700, listener.p(font));
        assertTrue(listener.q(font));

        // a_5 takes the b_2's context, app, and uses the BANNER format.
        t4.a_2 banner = listener.a_5();
        assertSame(app, banner.context);
        assertEquals("BANNER", banner.format);
    }
}
