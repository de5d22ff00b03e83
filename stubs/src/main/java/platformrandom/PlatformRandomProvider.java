package platformrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import crypto.random.RandomProvider;

/** Stand-in for the Kotlin runtime's platform random: the JDK's ThreadLocalRandom. */
public final class PlatformRandomProvider extends RandomProvider {
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
