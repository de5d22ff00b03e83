package androidx.appcompat.widget;

/** Stand-in for an AppCompat helper with a shared instance, which q() gives. */
public class a0_2 {
    private static final a0_2 INSTANCE = new a0_2();

    public static a0_2 q() {
        return INSTANCE;
    }
}
