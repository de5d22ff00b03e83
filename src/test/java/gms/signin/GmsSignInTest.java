/*
 * Unit tests, run under Robolectric, for three sign-in pieces: how AccountAccessorParcel decides
 * equality, the binder call that GmsServiceBrokerProxy.getService makes, and the launch that
 * ActivityResultStarter makes. The broker test plays the remote side with a Binder whose
 * onTransact decodes the parcel in the order the proxy must write it. The starter test reads
 * launches back from the activity's shadow.
 */
package gms.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import host.ActivityHost;

@RunWith(RobolectricTestRunner.class)
public class GmsSignInTest {
    /**
     * Fixes the first int at 1 and both booleans at false, so each test varies only the accessor
     * and the status.
     */
    private static AccountAccessorParcel parcel(IBinder accessor, int status) {
        return new AccountAccessorParcel(1, accessor, new ConnectionResult(status), false, false);
    }

    /** Equality rests on the connection result and the accessor alone. */
    @Test
    public void accessorParcelEquals() {
        Binder remote = new Binder();
        Binder local = new Binder();
        // attachInterface makes queryLocalInterface on local return the lambda, so one equal pair
        // has an in-process accessor while remote has none.
        local.attachInterface((AccountAccessor) () -> local, "com.google.android.gms.common.internal.IAccountAccessor");
        // A different first int and different booleans still compare equal.
        assertEquals(parcel(remote, 4), new AccountAccessorParcel(2, remote, new ConnectionResult(4), true, true));
        assertEquals(parcel(local, 4), parcel(local, 4));
        assertEquals(parcel(null, 4), parcel(null, 4));
        assertNotEquals(parcel(remote, 4), null);
        assertNotEquals(parcel(remote, 4), "parcel");
        assertNotEquals(parcel(remote, 4), parcel(remote, 5));
        // Two separate Binders count as different accessors even with the same status.
        assertNotEquals(parcel(remote, 4), parcel(new Binder(), 4));
        assertNotEquals(parcel(null, 4), parcel(remote, 4));
    }

    /** getService sends transaction 46 with token, callbacks, marker and request; a remote exception is thrown. */
    @Test
    public void brokerGetService() throws Exception {
        GmsCallbacks callbacks = new GmsCallbacks();
        // The first declared constructor is opened by reflection, and newInstance throws if its
        // parameter list no longer matches these fourteen arguments.
        java.lang.reflect.Constructor<?> make = GetServiceRequest.class.getDeclaredConstructors()[0];
        make.setAccessible(true);
        GetServiceRequest request = (GetServiceRequest) make.newInstance(6, 1, 2, "pkg", null, null, null, null, null, null, false, 0, false, "tag");
        List<Object> seen = new ArrayList<>();
        Binder broker = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote this descriptor first.
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // Reads in the proxy's write order: callbacks binder, marker int, then the
                // request. List.of rejects null, so a missing binder fails here.
                seen.addAll(List.of(code, data.readStrongBinder(), data.readInt(), GetServiceRequest.CREATOR.createFromParcel(data).getCallingPackage()));
                // The first call leaves four entries and gets a normal reply; the second brings
                // the count to eight, so only the second call is refused.
                if (seen.size() > 4) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        GmsServiceBrokerProxy proxy = new GmsServiceBrokerProxy(broker);
        proxy.getService(callbacks, request);
        assertEquals(List.of(46, callbacks, 1, "pkg"), seen);
        // Passes only if the proxy rethrows the reply's IllegalStateException to its caller.
        assertThrows(IllegalStateException.class, () -> proxy.getService(callbacks, request));
    }

    /** start() launches its intent for result with request code 2, and nothing without one. */
    @Test
    public void starterStartsForResult() {
        // setup() drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityResultStarter(null, new ActivityHost(activity)).start();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        new ActivityResultStarter(new Intent("pick"), new ActivityHost(activity)).start();
        // Each call consumes one recorded launch, so this is the launch made by the second
        // starter.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("pick", started.intent.getAction());
        assertEquals(2, started.requestCode);
    }
}
