package d3;

/** Stand-in for the Play services connection result: j is its code (0 = success). */
public class b_2 {
    public int j;
}
