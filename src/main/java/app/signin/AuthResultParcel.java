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
    /**
     * authResult holds the AccountAccessorParcel as field 3. signInResult holds the
     * ConnectionResult as field 2. The constructor parameter names match neither.
     */
    public final AccountAccessorParcel authResult;
    public final ConnectionResult signInResult;
    public final int sessionId;

    public AuthResultParcel(int sessionId, ConnectionResult connectionResult, AccountAccessorParcel accountAccessorParcel) {
        this.sessionId = sessionId;
        this.signInResult = connectionResult;
        this.authResult = accountAccessorParcel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset must be handed to finishObjectHeader after field 3. Field ids 1 to 3
        // follow the constructor order.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, sessionId);
        SafeParcelWriter.writeParcelable(dest, 2, signInResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, authResult, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
