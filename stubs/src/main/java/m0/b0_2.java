package m0;

import android.view.View;

/** Stand-in for AndroidX ViewCompat: b(view) tells whether the view fits system windows. */
public class b0_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
