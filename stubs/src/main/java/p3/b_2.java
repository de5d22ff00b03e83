package p3;

import android.os.IBinder;

/** Stand-in for the app-set client: p() gives the service behind its binder. */
public class b_2 implements g3.i_2 {
    private final IBinder binder;

    public b_2(IBinder binder) {
        this.binder = binder;
    }

    public d_2 p() {
        return new d_2(binder);
    }
}
