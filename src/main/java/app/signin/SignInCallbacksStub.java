/*
 * Receives sign-in callback transactions over Binder under the ISignInCallbacks descriptor and
 * decodes each one by its code. Only code 8 acts on its data: its AuthResultParcel is posted to
 * the handler of this object, cast to SignInClient. Codes 3, 4, 6, 7 and 9 read their arguments
 * and drop them, and any other code that Binder itself does not take is refused.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import client.SignInClient;
import client.SignInResultTask;
import readers.ParcelReader;

public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks, IInterface {
    public SignInCallbacksStub() {
        // Registering the descriptor lets queryLocalInterface hand back this object to callers in
        // the same process.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range are handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface checks that the caller wrote the same descriptor first, throws
            // SecurityException if not, and moves the read position past it.
            data.enforceInterface(getInterfaceDescriptor());
        }
        switch (code) {
            case 3 -> {
                ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                ParcelReader.readParcelable(data, ApiResultParcel.CREATOR);
            }
            case 4, 6 -> {
                ParcelReader.readParcelable(data, Status.CREATOR);
            }
            case 7 -> {
                ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
            }
            case 8 -> {
                AuthResultParcel resultParcel = ParcelReader.readParcelable(data, AuthResultParcel.CREATOR);
                // The cast throws ClassCastException unless the concrete subclass is a
                // SignInClient. Posting runs the result task on the client's handler thread, not
                // on the Binder thread.
                SignInClient client = (SignInClient) this;
                client.handler.post(new SignInResultTask(client, 19, resultParcel));
            }
            case 9 -> {
                ParcelReader.readParcelable(data, ScopeListParcel.CREATOR);
            }
            default -> {
                // Returning false without writing a reply tells Binder the code was not handled.
                return false;
            }
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
