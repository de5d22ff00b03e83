package l;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX HandlerCompat (API 28+): b(looper) makes an asynchronous handler. */
public class d_2 {
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
