package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the binder proxy base: a remote binder and its interface descriptor. */
public class va implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public va(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
