/*
 * Tests the sign-in callback side of the binder protocol. Parcel classes are written and read back
 * through their CREATORs. SignInClient acts as a Binder that decodes ISignInCallbacks
 * transactions: code 8's result is posted to its handler, and the other known codes are read and
 * discarded. The service proxy is checked for its binder and descriptor.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import client.SignInClient;
import gms.signin.AccountAccessorParcel;
import gms.signin.AccountInfoParcel;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Every transaction the client accepts must start with this interface token.
     */
    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";
    private final Account account = new Account("a@b.c", "com.google");
    /**
     * The client posts to the main looper, which the tests drain with shadowOf(...).idle().
     */
    private final SignInClient client = new SignInClient(new Handler(Looper.getMainLooper()));

    /**
     * Rewinds to position 0 before reading, since createFromParcel reads from the current
     * position.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Lays out a transaction as generated binder stubs do: the interface token, then for each
     * parcelable a 1 marking it non-null, followed by its fields.
     */
    private static Parcel call(String token, Parcelable... args) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Parcelable arg : args) {
            data.writeInt(1);
            arg.writeToParcel(data, 0);
        }
        return data;
    }

    /** Each of the six parcels comes back through its CREATOR with the same fields. */
    @Test
    public void parcelsRoundTrip() {
        // Compared by identity, since a binder read back within the same process is the same
        // object.
        Binder accessor = new Binder();
        AuthResultParcel auth = roundTrip(new AuthResultParcel(3, new ConnectionResult(4),
                new AccountAccessorParcel(2, accessor, new ConnectionResult(7), true, false)), AuthResultParcel.CREATOR);
        assertEquals(3, auth.sessionId);
        assertEquals(4, auth.connectionResult.getErrorCode());
        assertEquals(2, auth.accountAccessor.versionCode);
        assertSame(accessor, auth.accountAccessor.accountAccessorBinder);
        assertEquals(7, auth.accountAccessor.connectionResult.getErrorCode());
        assertTrue(auth.accountAccessor.resolveFlag);
        assertFalse(auth.accountAccessor.saveDefaultAccount);
        ConnectionStatusParcel status = roundTrip(new ConnectionStatusParcel(5,
                new AccountInfoParcel(6, account, 8, GoogleSignInAccount.fromAccount(account))), ConnectionStatusParcel.CREATOR);
        assertEquals(5, status.statusCode);
        assertEquals(6, status.accountInfo.sessionId);
        assertEquals(account, status.accountInfo.account);
        assertEquals(8, status.accountInfo.sessionFlags);
        assertEquals(account, status.accountInfo.signInAccount.getAccount());
        // -1 and 9 come back unchanged, and the Intent keeps its action.
        ApiResultParcel api = roundTrip(new ApiResultParcel(-1, 9, new Intent("go")), ApiResultParcel.CREATOR);
        assertEquals(-1, api.resultCode);
        assertEquals(9, api.requestCode);
        assertEquals("go", api.resultData.getAction());
        ScopeListParcel scopes = roundTrip(new ScopeListParcel("a@b.c", new ArrayList<>(List.of("email", "profile"))), ScopeListParcel.CREATOR);
        assertEquals("a@b.c", scopes.accountName);
        // List equality compares contents, so the list read back need not be the same list type.
        assertEquals(List.of("email", "profile"), scopes.scopes);
    }

    /** Transaction 8 posts its AuthResultParcel to the client's handler. */
    @Test
    public void resultReachesClientHandler() throws Exception {
        Parcel reply = Parcel.obtain();
        // transact returns true at once, but result stays null until the posted message runs.
        assertTrue(client.transact(8, call(CALLBACKS, new AuthResultParcel(3, new ConnectionResult(0), null)), reply, 0));
        assertNull(client.result);
        // Draining the main looper runs the post, after which result carries session 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, client.result.sessionId);
        // readException passes only if the reply begins with a no-exception header.
        reply.readException();
    }

    /** Codes 3, 4, 6, 7 and 9 read and drop their arguments; unknown codes and tokens are refused. */
    @Test
    public void otherTransactions() throws Exception {
        int[] codes = {3, 4, 6, 7, 9};
        // Each row holds one code's arguments: 3 a ConnectionResult and an ApiResultParcel, 4 and
        // 6 a Status, 7 a Status and an account, 9 a scope list.
        Parcelable[][] args = {{new ConnectionResult(4), new ApiResultParcel(0, 1, null)}, {new Status(8)}, {new Status(8)},
                {new Status(8), GoogleSignInAccount.fromAccount(account)}, {new ScopeListParcel("a@b.c", new ArrayList<>())}};
        for (int i = 0; i < codes.length; i++) {
            Parcel data = call(CALLBACKS, args[i]);
            Parcel reply = Parcel.obtain();
            assertTrue(client.transact(codes[i], data, reply, 0));
            // dataAvail of 0 shows every argument was read in full, so a reader out of step with
            // the writer fails here.
            assertEquals(0, data.dataAvail());
            reply.readException();
        }
        Parcel refused = Parcel.obtain();
        // A wrong token puts a SecurityException in the reply and posts nothing, so result is
        // still null after idling.
        client.transact(8, call("other"), refused, 0);
        assertThrows(SecurityException.class, refused::readException);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(client.result);
        Parcel reply = Parcel.obtain();
        // The unknown code 5 returns false and leaves the reply empty.
        assertFalse(client.transact(5, call(CALLBACKS), reply, 0));
        assertEquals(0, reply.dataSize());
        // INTERFACE_TRANSACTION replies with the descriptor without checking any token.
        assertTrue(client.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(CALLBACKS, reply.readString());
    }

    /** The sign-in service proxy wraps its binder under the ISignInService descriptor. */
    @Test
    public void serviceProxy() {
        Binder remote = new Binder();
        SignInServiceProxy proxy = new SignInServiceProxy(remote);
        // asBinder returns the wrapped binder itself.
        assertSame(remote, proxy.asBinder());
        assertEquals("com.google.android.gms.signin.internal.ISignInService", proxy.descriptor);
    }
}
