package p3;

import android.os.IBinder;

/** Stand-in for the app-set service proxy: i is the remote binder. */
public class d_2 {
    public final IBinder i;

    public d_2(IBinder i) {
        this.i = i;
    }
}
