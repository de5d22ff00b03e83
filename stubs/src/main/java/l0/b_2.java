package l0;

import java.util.Objects;

/** Stand-in for AndroidX ObjectsCompat: a(x, y) is null-safe equality. */
public class b_2 {
    public static boolean a(Object x, Object y) {
        return Objects.equals(x, y);
    }
}
