package client;

import app.signin.AuthResultParcel;

/** Stand-in for the posted task (kind 19) that hands a sign-in result on to its client. */
public final class SignInResultTask implements Runnable {
    private final SignInClient client;
    private final AuthResultParcel result;

    public SignInResultTask(SignInClient client, int kind, AuthResultParcel result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.result = result;
    }
}
