package p3;

/** Stand-in for the app-set request's holder: a is read before the request is written. */
public class a_2 {
    public static int a;
}
