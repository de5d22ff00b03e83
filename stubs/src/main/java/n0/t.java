package n0;

import android.view.View;

/** Stand-in for AndroidX AccessibilityViewCommand: g(view) performs it. */
public interface t {
    boolean g(View view);
}
