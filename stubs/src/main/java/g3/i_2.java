package g3;

/** Stand-in for the Play services API client marker interface. */
public interface i_2 {
}
