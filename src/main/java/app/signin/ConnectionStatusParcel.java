/*
 * Writes a status code and an AccountInfoParcel as a two-field safe parcel, with ids 1 and 2
 * marking each field for the reader.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import gms.signin.AccountInfoParcel;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionStatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionStatusParcel> CREATOR = new ParcelCreator(18);
    public final AccountInfoParcel accountInfo;
    public final int statusCode;

    public ConnectionStatusParcel(int statusCode, AccountInfoParcel accountInfoParcel) {
        this.statusCode = statusCode;
        this.accountInfo = accountInfoParcel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, statusCode);
        // With the last argument false, a null accountInfo is left out entirely, so a reader finds
        // only field 1.
        SafeParcelWriter.writeParcelable(dest, 2, accountInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
