/*
 * Carries a result code, a request code and an optional Intent across a Binder call as a Google
 * Play services safe parcel. Each value is written under its own numbered field id.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ApiResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApiResultParcel> CREATOR = new ParcelCreator(16);
    public final int requestCode;
    public final Intent resultData;
    public final int resultCode;

    /**
     * Arguments come in resultCode, requestCode order, unlike the field declarations, so callers
     * must pass them in this order.
     */
    public ApiResultParcel(int resultCode, int requestCode, Intent resultData) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, resultCode);
        SafeParcelWriter.writeInt(dest, 2, requestCode);
        // The false flag leaves a null Intent out of the parcel instead of writing a null marker
        // for field 3.
        SafeParcelWriter.writeParcelable(dest, 3, resultData, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
