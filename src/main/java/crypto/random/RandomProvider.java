/*
 * Abstract source of a java.util.Random; callers draw values from getImpl.
 */
package crypto.random;

import java.util.Random;

/**
 * Gives the Random to draw from; subclasses choose where it comes from.
 */
public abstract class RandomProvider {
    public abstract Random getImpl();
}
