package g3;

/** Stand-in for the Play services client's connection-failure listener. */
public interface c_2 {
    void O(d3.b_2 result);
}
