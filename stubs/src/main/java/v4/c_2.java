package v4;

/** Stand-in for EmojiCompat's metadata loader callback: told when loading fails. */
public abstract class c_2 {
    public abstract void onFailed(Throwable thrown);
}
