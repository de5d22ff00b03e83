package gms.signin;

import android.os.IInterface;

/** Stand-in for the IAccountAccessor binder interface. */
public interface AccountAccessor extends IInterface {
}
