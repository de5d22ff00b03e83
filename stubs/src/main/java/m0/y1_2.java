package m0;

import android.view.WindowInsets;

/** Stand-in for the implementation inside AndroidX WindowInsetsCompat: the platform insets. */
public class y1_2 {
    public final WindowInsets insets;

    public y1_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** Whether the insets are consumed. */
    public boolean m() {
        return insets.isConsumed();
    }
}
