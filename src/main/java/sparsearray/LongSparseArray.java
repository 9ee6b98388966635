/*
 * Maps long keys to values in two parallel arrays kept sorted by key and searched by binary
 * search. Removal only marks a slot with the shared TOMBSTONE object and sets garbage. gc compacts
 * the live entries later, on demand from size, keyAt, valueAt and indexOfKey, or before a full
 * array would grow. put appends directly when the key is above the last one. Otherwise it defers
 * to insert, which replaces the value, reuses a tombstone slot, or shifts entries up.
 */
package sparsearray;

public class LongSparseArray<E> implements Cloneable {
    private static final Object TOMBSTONE = new Object();

    private boolean garbage = false;
    private long[] keys;
    private Object[] values;
    /**
     * Number of used slots, counting tombstones until gc runs; slots at or beyond count are
     * unused.
     */
    private int count;

    public LongSparseArray() {
        this(10);
    }

    /**
     * Example: keys [1, 3, 5] with values [a, TOMBSTONE, c] and count 3 become keys [1, 5], values
     * [a, c], count 2. A vacated slot is nulled so its value is not held twice.
     */
    private void gc() {
        int n = count;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        count = o;
    }

    public void put(long key, E value) {
        int i = count;
        if (i != 0 && key <= keys[i - 1]) {
            insert(key, value);
            return;
        }

        if (garbage && i >= keys.length) {
            gc();
        }

        i = count;
        if (i >= keys.length) {
            // Grows both arrays to the capacity ArrayUtils.idealArraySize gives for one more
            // entry.
            int n = ArrayUtils.idealArraySize(i + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }

        keys[i] = key;
        values[i] = value;
        count = i + 1;
    }

    public void clear() {
        int n = count;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        count = 0;
        garbage = false;
    }

    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray<E> clone = null;
        try {
            // The arrays are copied so later puts and removals on the clone do not touch this map;
            // the stored values themselves are shared.
            clone = (LongSparseArray<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }

        return clone;
    }

    public E get(long key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(keys, count, key);
        // No gc is needed for a lookup, because a tombstone found by the search reads as absent.
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    public int indexOfKey(long key) {
        if (garbage) {
            gc();
        }
        return ArrayUtils.binarySearch(keys, count, key);
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public long keyAt(int index) {
        if (garbage) {
            gc();
        }
        return keys[index];
    }

    public void insert(long key, E value) {
        int i = ArrayUtils.binarySearch(keys, count, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is taken as the bitwise complement of the insertion point.
            i = ~i;
            // A tombstone at the insertion point lies between smaller and larger keys, so
            // overwriting it keeps the order without shifting anything.
            if (i < count && values[i] == TOMBSTONE) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && count >= keys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearch(keys, count, key);
            }

            if (count >= keys.length) {
                int n = ArrayUtils.idealArraySize(count + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            // Entries from i to count - 1 move up one slot to open position i.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    public void remove(long key) {
        int i = ArrayUtils.binarySearch(keys, count, key);
        if (i >= 0) {
            if (values[i] != TOMBSTONE) {
                values[i] = TOMBSTONE;
                garbage = true;
            }
        }
    }

    public void removeAt(int index) {
        // No gc runs here, so several removeAt calls using indices read earlier stay aligned until
        // the next gc.
        if (values[index] != TOMBSTONE) {
            values[index] = TOMBSTONE;
            garbage = true;
        }
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return count;
    }

    public E valueAt(int index) {
        if (garbage) {
            gc();
        }
        return (E) values[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');

        for (int i = 0; i < count; i++) {
            if (i > 0)
                buffer.append(", ");

            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // An entry holding the map itself is printed as a marker instead of recursing into
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public LongSparseArray(int initialCapacity) {
        // A capacity of 0 uses shared empty arrays, and the first put grows them because count 0
        // is already >= keys.length.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_LONGS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }
}
