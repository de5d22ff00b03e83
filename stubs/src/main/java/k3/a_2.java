package k3;

/** Stand-in for a value that AdObjectFactory passes from a provider to st0. */
public class a_2 {
}
