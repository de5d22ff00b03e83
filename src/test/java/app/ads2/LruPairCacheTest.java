/*
 * Checks that LruPairCache evicts once it holds more entries than owner.a. Each eviction is
 * reported to owner.f as a pair of the evicted key and the second element of its stored pair.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LruPairCacheTest {

    /** Past the owner's cap the first-inserted key goes, its key and pair's second handed to owner.f. */
    @SuppressWarnings("unchecked")
    @Test
    public void evictsPastOwnersCap() {
        k_2 owner = new k_2();
        owner.a = 2;
        LruPairCache cache = new LruPairCache(owner);
        cache.put("a", new Pair<>(1, "x"));
        cache.put("b", new Pair<>(2, "y"));
        // Reading "a" does not refresh it: it is still evicted first when "c" arrives.
        cache.get("a");
        assertEquals(Collections.emptyList(), owner.f);
        cache.put("c", new Pair<>(3, "z"));
        assertEquals(Arrays.asList(new Pair<>("a", "x")), owner.f);
        // Only b and c remain, in insertion order.
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(cache.keySet().toArray()));
    }
}
