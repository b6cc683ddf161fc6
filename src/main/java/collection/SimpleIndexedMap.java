package collection;

import java.util.ArrayList;
import java.util.List;

/**
 * A small map that keeps its keys and values in two lists, one index per entry.
 */
public class SimpleIndexedMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    public V getOrDefault(Object key, V defaultValue) {
        int index = keys.indexOf(key);
        return index < 0 ? defaultValue : values.get(index);
    }

    public void put(K key, V value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values.add(value);
        } else {
            values.set(index, value);
        }
    }
}
