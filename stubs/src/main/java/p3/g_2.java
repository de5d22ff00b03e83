package p3;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the app-set id callback binder: a is the task source the answer is for. */
public class g_2 extends Binder {
    public final TaskCompletionSource a;

    public g_2(TaskCompletionSource a) {
        this.a = a;
    }
}
