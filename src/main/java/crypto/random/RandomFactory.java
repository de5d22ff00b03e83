package crypto.random;

/**
 * The random factory RandomProviders holds; nothing is called on it.
 */
public final class RandomFactory {
}
