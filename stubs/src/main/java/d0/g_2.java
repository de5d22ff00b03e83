package d0;

/** Stand-in for an AndroidX font entry: b is its weight, c whether it is italic. */
public class g_2 {
    public int b;
    public boolean c;
}
