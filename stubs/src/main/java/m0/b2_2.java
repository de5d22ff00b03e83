package m0;

import android.view.WindowInsets;

import java.util.Objects;

/** Stand-in for AndroidX WindowInsetsCompat: a wraps the platform insets; equal when they are. */
public class b2_2 {
    public final y1_2 a;

    public b2_2(WindowInsets insets) {
        this.a = new y1_2(insets);
    }

    /** The top system-window inset. */
    public int e() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b2_2 && Objects.equals(a.insets, ((b2_2) other).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }
}
