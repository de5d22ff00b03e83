package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import gms.signin.AccountAccessorParcel;
import connection.ConnectionOutcome;
import creators.ParcelCreator;
import writers.ParcelWriter;

public final class AuthResultParcel extends parcels.AbstractParcelable {
    public static final Parcelable.Creator<AuthResultParcel> CREATOR = new ParcelCreator(19);
    /**
     * authResult holds the AccountAccessorParcel as field 3. signInResult holds the
     * ConnectionOutcome as field 2. The constructor parameter names match neither.
     */
    public final AccountAccessorParcel authResult;
    public final ConnectionOutcome signInResult;
    public final int sessionId;

    public AuthResultParcel(int sessionId, ConnectionOutcome connectionResult, AccountAccessorParcel accountAccessorParcel) {
        this.sessionId = sessionId;
        this.signInResult = connectionResult;
        this.authResult = accountAccessorParcel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset must be handed to finishObjectHeader after field 3. Field ids 1 to 3
        // follow the constructor order.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, sessionId);
        ParcelWriter.writeParcelable(dest, 2, signInResult, flags);
        ParcelWriter.writeParcelable(dest, 3, authResult, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
