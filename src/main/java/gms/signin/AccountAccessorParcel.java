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

/**
 * Safe-parcelable carrying an account accessor binder, a connection result and two flags.
 */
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
        // Null is never equal, and the same instance is equal before any field is looked at.
        if (object != null) {
            if (this == object) {
                return true;
            }
            if (object instanceof AccountAccessorParcel) {
                AccountAccessorParcel accessorParcel = (AccountAccessorParcel) object;
                // connectionResult is dereferenced without a check, so it must be non-null on this
                // side.
                if (this.connectionResult.equals(accessorParcel.connectionResult)) {
                    AccountAccessor binder = null;
                    AccountAccessor thisAccountInterface;
                    // Each binder becomes an AccountAccessor the same way: the local interface
                    // when the binder lives in this process, otherwise a new proxy. A null binder
                    // stays null.
                    if (this.accountAccessorBinder == null) {
                        thisAccountInterface = null;
                    } else {
                        IBinder localBinder = this.accountAccessorBinder;
                        int stubMarker = AccountAccessorStub.marker;
                        IInterface queryInterface = localBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryInterface instanceof AccountAccessor) {
                            thisAccountInterface = (AccountAccessor) queryInterface;
                        } else {
                            thisAccountInterface = new AccountAccessorProxy(localBinder);
                        }
                    }
                    if (accessorParcel.accountAccessorBinder != null) {
                        IBinder localBinder2 = accessorParcel.accountAccessorBinder;
                        int stubMarker2 = AccountAccessorStub.marker;
                        IInterface queryInterface2 = localBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryInterface2 instanceof AccountAccessor) {
                            binder = (AccountAccessor) queryInterface2;
                        } else {
                            binder = new AccountAccessorProxy(localBinder2);
                        }
                    }

                    // Only the connection results and the accessors decide equality; versionCode,
                    // resolveFlag and saveDefaultAccount are not compared.
                    if (Objects.equal(thisAccountInterface, binder)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 identify each value on the reading side; renumbering breaks readers.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.resolveFlag);
        SafeParcelWriter.writeBoolean(parcel, 5, this.saveDefaultAccount);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
