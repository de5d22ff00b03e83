package u0;

/** Stand-in for EmojiCompat's metadata loader interface. */
public interface l_2 {
    void l(v4.c_2 callback);
}
