package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import fullscreen.ShowCallbackBase;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the ad SDK's full-screen content of a loaded ad: holds its show callback and
 * presents it.
 */
public final class FullScreenContent {
    public ShowCallbackBase i;

    public void N0(IObjectWrapper activity, FullScreenContent content) throws RemoteException {
        content.i.show(null);
    }
}
