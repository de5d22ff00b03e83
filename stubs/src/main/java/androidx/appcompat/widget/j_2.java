package androidx.appcompat.widget;

import app.signin.AuthResultParcel;
import client.SignInClient;

/** Stand-in for the posted task (kind 19) that hands a sign-in result on to its client. */
public final class j_2 implements Runnable {
    private final SignInClient client;
    private final AuthResultParcel result;

    public j_2(SignInClient client, int kind, AuthResultParcel result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.result = result;
    }
}
