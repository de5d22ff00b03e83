/*
 * Builds numbered preference keys by plain concatenation; for example, withNumber("score_player",
 * 3) gives score_player3.
 */
package strings;

/** Preference key helpers. */
public final class StringHelper {

    /** Key with a slot number: prefix + n. */
    public static String withNumber(String prefix, int n) {
        return prefix + n;
    }
}
