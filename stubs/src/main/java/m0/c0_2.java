package m0;

import android.view.View;

/** Stand-in for AndroidX ViewCompat: d(view) gives the layout direction (1 = right to left). */
public class c0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
