package t4;

/** Stand-in for the ad SDK's ad of one format, built for a loader's context. */
public class a_2 {
    public final Object context;
    public final String format;

    public a_2(Object context, String format) {
        this.context = context;
        this.format = format;
    }
}
