package m0;

import android.view.View;

/** Stand-in for AndroidX OnApplyWindowInsetsListener. */
public interface s_2 {
    b2_2 j(View view, b2_2 insets);
}
