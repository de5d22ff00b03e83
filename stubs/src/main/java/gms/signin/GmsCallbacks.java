package gms.signin;

import android.os.Binder;

/** Stand-in for the IGmsCallbacks binder handed to the service broker. */
public class GmsCallbacks extends Binder {
}
