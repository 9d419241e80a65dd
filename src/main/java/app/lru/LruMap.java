package app.lru;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public int capacity;

    public LruMap(int capacity) {
        super(16, 0.75F, true);
        this.capacity = capacity;
    }

    @Override
    public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        // Evicts once size exceeds capacity, so capacity 3 keeps at most 3 entries.
        return size() > capacity;
    }
}
