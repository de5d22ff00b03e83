package q2;

/** Stand-in for an ad SDK value that AdObjectFactory passes from a provider to bl0. */
public class c3_2 {
}
