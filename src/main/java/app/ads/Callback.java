/*
 * Declares one action, run, that takes no argument and returns nothing.
 */
package app.ads;

public interface Callback {
    void run();
}
