/*
 * Maps a board cell index to a screen coordinate. For example, index 3 with size 40, scale 1.5 and
 * offset 10 gives 3*40*1.5+10 = 190.
 */
package util;

/** Board drawing coordinates. */
public final class PosHelper {

    /** Screen position of cell index: index * size * scale + offset. */
    public static float position(int index, float size, float scale, float offset) {
        return index * size * scale + offset;
    }
}
