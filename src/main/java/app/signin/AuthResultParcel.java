/*
 * Packs a session id, a ConnectionResult and an AccountAccessorParcel into a safe parcel.
 * SignInCallbacksStub reads one for transaction 8 and hands it to a SignInResultTask.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import gms.signin.AccountAccessorParcel;
import com.google.android.gms.common.ConnectionResult;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthResultParcel> CREATOR = new ParcelCreator(19);
    public final AccountAccessorParcel accountAccessor;
    public final ConnectionResult connectionResult;
    public final int sessionId;

    public AuthResultParcel(int sessionId, ConnectionResult connectionResult, AccountAccessorParcel accountAccessorParcel) {
        this.sessionId = sessionId;
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessorParcel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the start offset that finishObjectHeader needs to fill in the
        // object's length, so every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, sessionId);
        SafeParcelWriter.writeParcelable(dest, 2, connectionResult, flags, false);
        // Ids 1 to 3 are how a reader tells the fields apart, so renumbering one changes the
        // parcel layout.
        SafeParcelWriter.writeParcelable(dest, 3, accountAccessor, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
