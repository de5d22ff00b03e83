package readers;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the binder-argument reader: a 0 int means null, else the creator reads the value. */
public final class ParcelReader {
    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
