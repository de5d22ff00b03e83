package u0;

import java.util.concurrent.ThreadFactory;

/** Stand-in for EmojiCompat's thread factory: threads named as given. */
public class a_2 implements ThreadFactory {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
