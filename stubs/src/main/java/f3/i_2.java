package f3;

/** Stand-in for the Play services remote call: o(client, task source) runs it. */
public interface i_2 {
    void o(g3.i_2 client, Object completion);
}
