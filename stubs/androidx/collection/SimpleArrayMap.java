// Stand-in for AndroidX Collection's SimpleArrayMap (used by Glide): a small map kept as parallel key and value lists in key-hash order.
package androidx.collection;

import java.util.ArrayList;
import java.util.Objects;

public class SimpleArrayMap<K, V> {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public SimpleArrayMap() {
    }

    public int indexOfKey(Object key) {
        // Every lookup scans the keys one by one, while the library binary-searches its
        // hash-ordered keys.
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) return i;
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : valueAt(i);
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) keys.get(index);
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) values.get(index);
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        return (V) values.set(index, value);
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) return setValueAt(i, value);
        int at = 0;
        while (at < keys.size() && Objects.hashCode(keys.get(at)) <= Objects.hashCode(key)) at++;
        keys.add(at, key);
        values.add(at, value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) put(map.keyAt(i), map.valueAt(i));
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        keys.remove(index);
        return (V) values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        // Only another SimpleArrayMap can be equal here, whereas the library also compares against
        // any java.util.Map with the same mappings.
        if (!(other instanceof SimpleArrayMap) || ((SimpleArrayMap<?, ?>) other).size() != size()) return false;
        SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) other;
        for (int i = 0; i < size(); i++) {
            if (!map.containsKey(keys.get(i)) || !Objects.equals(values.get(i), map.get(keys.get(i)))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < keys.size(); i++) hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        return hash;
    }
}
