package crypto.random;

import java.util.Random;

import checks.NullChecks;

import storage.ThreadLocalStorage;

public final class RandomStorage extends RandomProvider {
    public final ThreadLocalStorage implStorage = new ThreadLocalStorage(8);

    @Override
    public final Random getImpl() {
        Object impl = implStorage.get();
        // A null from the thread-local store fails here, before the cast.
        NullChecks.checkValueNotNull(impl, "implStorage.get()");
        return (Random) impl;
    }
}
