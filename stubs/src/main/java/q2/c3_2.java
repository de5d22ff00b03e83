package q2;

/** Stand-in for an ad SDK value that AdObjectFactory passes from a provider to gia.bl0. */
public class c3_2 {
}
