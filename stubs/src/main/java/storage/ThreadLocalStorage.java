package storage;

import java.util.Random;

/** Stand-in for the Kotlin runtime's thread-local store: each thread gets its own Random. */
public final class ThreadLocalStorage extends ThreadLocal<Object> {
    public ThreadLocalStorage(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
