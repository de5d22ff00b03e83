/*
 * Writes a list of scopes and an account name as a safe parcel. SignInCallbacksStub reads one for
 * transaction 9 and discards it.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ScopeListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeListParcel> CREATOR = new ParcelCreator(17);
    public final String accountName;
    public final List scopes;

    public ScopeListParcel(String accountName, ArrayList scopes) {
        // The list is stored as passed, so later changes made by the caller show up in what gets
        // written.
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeList(dest, 1, scopes, false);
        SafeParcelWriter.writeString(dest, 2, accountName, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
