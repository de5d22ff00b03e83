package k4;

/** Stand-in for the dependency-injection checks: X(value) rejects a null provided value. */
public class e_2 {
    public static void X(Object value) {
        if (value == null)
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
    }
}
