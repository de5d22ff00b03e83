/*
 * A LinkedHashMap that evicts its eldest entry once its size exceeds owner.a, adding each evicted
 * key and the second element of its Pair value to owner.f as a new Pair.
 */
package app.ads2;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruPairCache extends LinkedHashMap {

    public final k_2 owner;

    public LruPairCache(k_2 owner) {
        // The no-argument super() keeps insertion order, so the eldest entry is the one inserted
        // earliest.
        super();
        this.owner = owner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        synchronized (this.owner) {
            // With owner.a = 2, a third put makes the size 3, so the eldest entry is recorded and
            // evicted.
            if (this.size() <= this.owner.a) {
                return false;
            } else {
                String first = (String)eldest.getKey();
                String second = (String)((Pair)eldest.getValue()).second;
                this.owner.f.add(new Pair<>(first, second));
                return this.size() > this.owner.a;
            }
        }
    }
}
