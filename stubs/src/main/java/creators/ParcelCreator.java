package creators;

import android.accounts.Account;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.signin.ApiResultParcel;
import app.signin.AuthResultParcel;
import app.signin.ConnectionStatusParcel;
import app.signin.ScopeListParcel;
import gms.signin.AccountAccessorParcel;
import gms.signin.AccountInfoParcel;

/**
 * Stand-in for the generated safe-parcel creators of the sign-in parcels, one kind each: 7
 * AccountInfoParcel, 8 AccountAccessorParcel, 16 ApiResultParcel, 17 ScopeListParcel, 18
 * ConnectionStatusParcel, 19 AuthResultParcel. Reads back the fields writeToParcel writes.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static void writeServiceRequest(GetServiceRequest request, Parcel out, int flags) {
        request.writeToParcel(out, flags);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        Object[] f = new Object[6];
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            f[SafeParcelReader.getFieldId(header)] = readField(in, header);
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return switch (kind) {
            case 7 -> new AccountInfoParcel((int) f[1], (Account) f[2], (int) f[3], (GoogleSignInAccount) f[4]);
            case 8 -> new AccountAccessorParcel((int) f[1], (IBinder) f[2], (ConnectionResult) f[3], (boolean) f[4], (boolean) f[5]);
            case 16 -> new ApiResultParcel((int) f[1], (int) f[2], (Intent) f[3]);
            case 17 -> new ScopeListParcel((String) f[2], (ArrayList) f[1]);
            case 18 -> new ConnectionStatusParcel((int) f[1], (AccountInfoParcel) f[2]);
            default -> new AuthResultParcel((int) f[1], (ConnectionResult) f[2], (AccountAccessorParcel) f[3]);
        };
    }

    /** Reads one field by kind and field id (kind * 10 + id); the fields not listed are ints. */
    private Object readField(Parcel in, int header) {
        switch (kind * 10 + SafeParcelReader.getFieldId(header)) {
            case 72: return SafeParcelReader.createParcelable(in, header, Account.CREATOR);
            case 74: return SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
            case 82: return SafeParcelReader.readIBinder(in, header);
            case 83: case 192: return SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
            case 84: case 85: return SafeParcelReader.readBoolean(in, header);
            case 163: return SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
            case 171:
                ArrayList list = new ArrayList();
                SafeParcelReader.readList(in, header, list, ParcelCreator.class.getClassLoader());
                return list;
            case 172: return SafeParcelReader.createString(in, header);
            case 182: return SafeParcelReader.createParcelable(in, header, AccountInfoParcel.CREATOR);
            case 193: return SafeParcelReader.createParcelable(in, header, AccountAccessorParcel.CREATOR);
            // Any unlisted field id is read as an int here, while generated safe-parcel creators
            // skip a field whose id they do not know.
            default: return SafeParcelReader.readInt(in, header);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return switch (kind) {
            case 7 -> new AccountInfoParcel[size];
            case 8 -> new AccountAccessorParcel[size];
            case 16 -> new ApiResultParcel[size];
            case 17 -> new ScopeListParcel[size];
            case 18 -> new ConnectionStatusParcel[size];
            default -> new AuthResultParcel[size];
        };
    }
}
