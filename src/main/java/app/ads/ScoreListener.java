package app.ads;

/** Marker for the board's score listener; MultiEventListener implements it. */
public interface ScoreListener {
}
