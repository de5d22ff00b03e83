package q2;

import com.google.android.gms.internal.ads.bf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's client singleton (d): c holds its flag settings. */
public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    /** Flag values set at run time; a(flag) gives the set value, else the flag's default. */
    public static class Flags {
        public final Map<bf, Object> values = new ConcurrentHashMap<>();

        public Object a(bf flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.a;
        }
    }
}
