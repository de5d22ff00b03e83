package g3;

/** Stand-in for the Play services client's connection-result listener. */
public interface d_2 {
    void k(d3.b_2 result);
}
