package m0;

import android.view.View;

/** Stand-in for AndroidX ViewCompat: j(view, offset) moves the view horizontally. */
public class s0_2 {
    public static void j(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
