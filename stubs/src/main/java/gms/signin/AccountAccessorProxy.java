package gms.signin;

import android.os.IBinder;

/** Stand-in for the IAccountAccessor client proxy over a remote binder; proxies of one binder are equal. */
public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountAccessorProxy && ((AccountAccessorProxy) other).remote == remote;
    }

    @Override
    public int hashCode() {
        return remote.hashCode();
    }
}
