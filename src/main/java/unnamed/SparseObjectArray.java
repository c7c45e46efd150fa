/*
 * Maps int keys to objects using two parallel arrays whose first size entries stay sorted by key,
 * so lookups use binary search. append is a fast path for a key larger than every stored key and
 * otherwise falls back to put. put overwrites an existing key, reuses a DELETED slot, or shifts
 * later entries right to insert. Both grow the arrays by the same sizing rule, and clone copies
 * both arrays so the copy changes independently.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    /**
     * Marker for a removed entry: getOrDefault treats it as absent and put may overwrite it in
     * place.
     */
    public static final Object DELETED = new Object();
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseObjectArray() {
        // Picks the smallest 2^e - 12, starting at e = 4, that is at least 40, then divides by 4.
        // With 4 and 20 too small and 52 large enough, both arrays start with 13 slots.
        int exponent = 4;
        int capacityBytes;
        while (true) {
            capacityBytes = 40;
            if (exponent >= 32) {
                break;
            }
            capacityBytes = (1 << exponent) - 12;
            if (40 <= capacityBytes) {
                break;
            }
            exponent++;
        }
        int capacity = capacityBytes / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void append(int key, Object value) {
        int size = this.size;
        // Writing at the end keeps the keys sorted only when the key exceeds the last one; equal
        // or smaller keys go through put, so a duplicate overwrites instead of adding a second
        // entry.
        if (size == 0 || key > this.keys[size - 1]) {
            if (size >= this.keys.length) {
                // Needs (size+1)*4, rounded up to the next 2^e - 12. For example, size 13 needs
                // 56, 52 is too small, and 116 is taken, giving 29 slots. If no e below 32 fits,
                // the raw need is kept.
                int capacityBytes = (size + 1) * 4;
                int exponent = 4;
                while (true) {
                    if (exponent >= 32) {
                        break;
                    }
                    int candidate = (1 << exponent) - 12;
                    if (capacityBytes <= candidate) {
                        capacityBytes = candidate;
                        break;
                    }
                    exponent++;
                }
                int capacity = capacityBytes / 4;
                int[] newKeys = new int[capacity];
                Object[] newValues = new Object[capacity];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[size] = key;
            this.values[size] = value;
            this.size = size + 1;
            return;
        }
        put(key, value);
    }

    @Override
    public final SparseObjectArray clone() {
        try {
            SparseObjectArray sparseObjectArray = (SparseObjectArray) super.clone();
            sparseObjectArray.keys = this.keys.clone();
            sparseObjectArray.values = this.values.clone();
            return sparseObjectArray;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object getOrDefault(int key, Integer defaultValue) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index < 0 || this.values[index] == DELETED) {
            return defaultValue;
        }
        return this.values[index];
    }

    public final void put(int key, Object value) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // ~index is the insertion point that keeps order: keys [2,5,9] and key 6 give index -3, so
        // insertIndex is 2.
        int insertIndex = ~index;
        int size = this.size;
        // A DELETED slot is reused only when it sits exactly at the insertion point, because
        // writing there keeps the order; otherwise a new slot is opened.
        if (insertIndex >= size || this.values[insertIndex] != DELETED) {
            if (size >= this.keys.length) {
                int capacityBytes = (size + 1) * 4;
                int exponent = 4;
                while (true) {
                    if (exponent >= 32) {
                        break;
                    }
                    int candidate = (1 << exponent) - 12;
                    if (capacityBytes <= candidate) {
                        capacityBytes = candidate;
                        break;
                    }
                    exponent++;
                }
                int capacity = capacityBytes / 4;
                int[] newKeys = new int[capacity];
                Object[] newValues = new Object[capacity];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            // Entries from insertIndex onward move one place right to open the slot; nothing moves
            // when inserting at the end.
            if (this.size - insertIndex != 0) {
                int[] keys = this.keys;
                int shiftedIndex = insertIndex + 1;
                System.arraycopy(keys, insertIndex, keys, shiftedIndex, this.size - insertIndex);
                Object[] values = this.values;
                System.arraycopy(values, insertIndex, values, shiftedIndex, this.size - insertIndex);
            }
            this.keys[insertIndex] = key;
            this.values[insertIndex] = value;
            this.size++;
            return;
        }
        // Reuse a slot whose value was marked as deleted
        this.keys[insertIndex] = key;
        this.values[insertIndex] = value;
    }

    @Override
    public final String toString() {
        int size = this.size;
        if (size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object value = this.values[i];
            // A value that is this array itself prints as a placeholder, which prevents endless
            // recursion through toString.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
