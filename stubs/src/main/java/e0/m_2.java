package e0;

/** Stand-in for AndroidX TypefaceCompat's style reader: a font entry's weight and italic. */
public interface m_2 {
    int p(Object entry);

    boolean q(Object entry);
}
