/*
 * Client-side proxy for the IGmsServiceBroker binder interface. getService writes the interface
 * token, the callbacks binder and the request into a parcel. It then makes a synchronous
 * transaction and rethrows any exception the other side reported.
 */
package gms.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

import creators.ParcelCreator;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final void getService(GmsCallbacks callbacks, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // Following the AIDL convention, a 1 before a parcelable marks it as present.
                data.writeInt(1);
                ParcelCreator.writeServiceRequest(request, data, 0);
                this.binder.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // The finally block returns both parcels to the pool whether or not transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows checked exceptions from transact() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
