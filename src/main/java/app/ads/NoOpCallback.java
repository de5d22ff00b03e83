/*
 * Implements CompletionListener with no members of its own; the constructor ignores kind.
 */
package app.ads;

public final class NoOpCallback implements listeners.CompletionListener {

    public NoOpCallback(int kind) {}
}
