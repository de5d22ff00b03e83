/*
 * Packs a session id, an account, session flags and a Google sign-in account into a safe parcel,
 * writing them in constructor order under field ids 1 to 4.
 */
package gms.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new ParcelCreator(7);

    public final int sessionId;
    public final Account account;
    public final int sessionFlags;
    public final GoogleSignInAccount signInAccount;

    public AccountInfoParcel(int sessionId, Account account, int sessionFlags, GoogleSignInAccount signInAccount) {
        this.sessionId = sessionId;
        this.account = account;
        this.sessionFlags = sessionFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader. Field ids 1 to 4 are what the
        // reading side matches on, so keep them stable.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.sessionId);
        // The caller's flags are passed on to each nested parcelable. The false argument leaves
        // out a null account, and likewise a null sign-in account, instead of writing an empty
        // field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionFlags);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
