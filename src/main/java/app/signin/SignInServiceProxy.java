/*
 * Passes an IBinder, the ISignInService descriptor and 1 to va's constructor.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.va;

public final class SignInServiceProxy extends va {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService", 1);
    }
}
