package client;

import android.os.Handler;

import app.signin.AuthResultParcel;
import app.signin.SignInCallbacksStub;

/** Stand-in for the sign-in client: its handler runs the results posted by transaction 8. */
public class SignInClient extends SignInCallbacksStub {
    public final Handler handler;
    /** The last sign-in result handed on by the handler. */
    public AuthResultParcel result;

    public SignInClient(Handler handler) {
        this.handler = handler;
    }
}
