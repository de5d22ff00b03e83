package checks;

/** Stand-in for the Kotlin runtime's null check of an expression's value. */
public final class NullChecks {
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
