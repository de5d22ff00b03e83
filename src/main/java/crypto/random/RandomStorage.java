/*
 * Supplies a Random per thread: getImpl reads this thread's value from a ThreadLocalStorage, casts
 * it, and fails fast if it is null.
 */
package crypto.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import storage.ThreadLocalStorage;

public final class RandomStorage extends RandomProvider {
    public final ThreadLocalStorage implStorage = new ThreadLocalStorage(8);

    @Override
    public final Random getImpl() {
        Object impl = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(impl, "implStorage.get()");
        return (Random) impl;
    }
}
