package androidx.appcompat.widget;

/** Stand-in for an AppCompat listener interface of three callbacks. */
public interface h1_2 {
    void d();

    void f(int value);

    void h(int value);
}
