/*
 * Carries an account accessor binder, a connection result and two flags as a safe parcel.
 * writeToParcel writes them under field ids 1 to 5 in constructor order. equals looks only at the
 * connection result and at the accessor obtained from each binder, so versionCode and both flags
 * play no part in equality.
 */
package gms.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Objects;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountAccessorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new ParcelCreator(8);

    public final int versionCode;

    public final IBinder accountAccessorBinder;

    public final ConnectionResult connectionResult;

    public final boolean resolveFlag;

    public final boolean saveDefaultAccount;

    public AccountAccessorParcel(int versionCode, IBinder accessor, ConnectionResult connectionResult, boolean resolveFlag, boolean saveDefaultAccount) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accessor;
        this.connectionResult = connectionResult;
        this.resolveFlag = resolveFlag;
        this.saveDefaultAccount = saveDefaultAccount;
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument, a different type or unequal connection results all reach the final
        // return false.
        if (object != null) {
            if (this == object) {
                return true;
            }
            if (object instanceof AccountAccessorParcel) {
                AccountAccessorParcel other = (AccountAccessorParcel) object;
                if (this.connectionResult.equals(other.connectionResult)) {
                    AccountAccessor otherAccessor = null;
                    AccountAccessor thisAccessor;
                    if (this.accountAccessorBinder == null) {
                        thisAccessor = null;
                    } else {
                        IBinder thisBinder = this.accountAccessorBinder;
                        // queryLocalInterface gives the in-process object when the binder lives in
                        // this process; otherwise the binder is wrapped in an
                        // AccountAccessorProxy.
                        IInterface thisLocal = thisBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (thisLocal instanceof AccountAccessor) {
                            thisAccessor = (AccountAccessor) thisLocal;
                        } else {
                            thisAccessor = new AccountAccessorProxy(thisBinder);
                        }
                    }
                    if (other.accountAccessorBinder != null) {
                        IBinder otherBinder = other.accountAccessorBinder;
                        IInterface otherLocal = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (otherLocal instanceof AccountAccessor) {
                            otherAccessor = (AccountAccessor) otherLocal;
                        } else {
                            otherAccessor = new AccountAccessorProxy(otherBinder);
                        }
                    }

                    // Objects.equal is null-safe, so two parcels with null binders and equal
                    // connection results are equal.
                    if (Objects.equal(thisAccessor, otherAccessor)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader, which completes the header
        // once all fields are written.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With the last argument false, a null binder or connection result is left out of the
        // parcel instead of being written as an empty field.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.resolveFlag);
        SafeParcelWriter.writeBoolean(parcel, 5, this.saveDefaultAccount);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
