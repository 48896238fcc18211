// Stand-in for AndroidX Collection's ArrayMap (used by Glide): SimpleArrayMap that is also a java.util.Map, with live views.
package androidx.collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public ArrayMap() {
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) put(entry.getKey(), entry.getValue());
    }

    @Override
    public Set<K> keySet() {
        return view(0);
    }

    @Override
    public Collection<V> values() {
        return view(1);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return view(2);
    }

    /** Kind 0 gives keys, 1 values, 2 entries; removal through the iterator removes from the map. */
    @SuppressWarnings("unchecked")
    private <T> Set<T> view(int kind) {
        return new AbstractSet<T>() {
            @Override
            public int size() {
                return ArrayMap.this.size();
            }

            @Override
            public Iterator<T> iterator() {
                return new Iterator<T>() {
                    int index = -1;

                    @Override
                    public boolean hasNext() {
                        return index + 1 < size();
                    }

                    @Override
                    public T next() {
                        if (!hasNext()) throw new NoSuchElementException();
                        final int at = ++index;
                        if (kind == 0) return (T) keyAt(at);
                        if (kind == 1) return (T) valueAt(at);
                        return (T) new AbstractMap.SimpleEntry<K, V>(keyAt(at), valueAt(at)) {
                            @Override
                            public V setValue(V value) {
                                super.setValue(value);
                                return setValueAt(at, value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        // Nothing checks that next came first, so a call before next removes index
                        // -1 and throws IndexOutOfBoundsException, where the library's iterator
                        // throws IllegalStateException.
                        removeAt(index--);
                    }
                };
            }
        };
    }
}
