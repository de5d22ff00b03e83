package app.ads2;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's cache owner: a caps LruPairCache, f collects the evicted pairs. */
public class k_2 {
    public int a;
    public final List<Pair<String, String>> f = new ArrayList<>();
}
