/*
 * Adds nothing to SimpleIndexedMap; it behaves exactly the same.
 */
package collection;

public class IndexedMap<K, V> extends SimpleIndexedMap<K, V> {
}
