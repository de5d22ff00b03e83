package listeners;

/**
 * Stand-in for the ad SDK's initialization listener.
 */
public interface CompletionListener {
}
