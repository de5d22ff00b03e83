package crypto.random;

import platform.PlatformVersion;

import platformrandom.PlatformRandomProvider;

/**
 * Holds the random factory and the random provider chosen for the running platform version.
 */
public abstract class RandomProviders {
    public static final RandomFactory factory = new RandomFactory();

    public static final RandomProvider provider;

    static {
        // A null version is treated like 34 or later and gets the platform provider.
        Integer version = PlatformVersion.version;
        // Versions below 34 use the thread-local storage.
        provider = (version == null || version.intValue() >= 34) ? new PlatformRandomProvider() : new RandomStorage();
    }
}
