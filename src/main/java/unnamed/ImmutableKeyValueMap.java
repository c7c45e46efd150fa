/*
 * Read-only Map over one array that interleaves keys and values, with key i at index 2i and its
 * value at 2i+1. An optional open-addressing table of key indices speeds up get. Every mutator
 * throws UnsupportedOperationException. containsKey, containsValue, getOrDefault, equals and
 * hashCode build on get or on lazily cached entry-set, key-set and values views. The table is
 * transient, so deserialization goes through readResolve, which rebuilds it as an int table from
 * the array. Lookups and buildHashTable both hash keys with AppInfo.mixHash, and a key is only
 * found when the two agree.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableKeyValueMap<K, V> implements Map<K, V>, Serializable{

    /**
     * These view caches are transient, so they are null again after deserialization and get
     * rebuilt on first use.
     */
    public transient EntrySetView entrySetCache;
    public transient KeySetView keySetCache;
    public transient KeysOrValuesList valuesCache;
    public final int entryCount;
    public final Object[] keysAndValues;
    /**
     * Either null, or a byte[], short[] or int[] of slots holding key indices into keysAndValues.
     * get reads the all-ones value of the element type (255, 65535 or -1) as an empty slot.
     */
    public final transient Object hashTable;

    public ImmutableKeyValueMap(Object hashTable, Object[] keysAndValues, int entryCount) {
        this.hashTable = hashTable;
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    private Object readResolve() {
        // Returns a new instance rather than this, because the final transient table cannot be
        // reassigned after deserialization leaves it null.
        return new ImmutableKeyValueMap<K, V>(buildHashTable(this.keysAndValues, this.entryCount), this.keysAndValues, this.entryCount);
    }

    private static Object buildHashTable(Object[] kv, int n) {
        if(n == 0) {
            return null;
        }
        // The table size is the power of two strictly above n, so at least one slot stays empty
        // and probing in get always ends. For example, n = 5 gives highestOneBit 4, len 8 and mask
        // 7, and n = 4 also gives 8.
        int len = Integer.highestOneBit(n) << 1;
        int mask = len - 1;
        int[] slots = new int[len];
        Arrays.fill(slots, -1);
        for(int i = 0; i < n; i++) {
            int h = AppInfo.mixHash(kv[2 * i].hashCode());
            // Linear probing: on a collision h is bumped until a free slot turns up, wrapping
            // through the mask.
            while(slots[h & mask] != -1) {
                h++;
            }
            // Stores the key's even array index; for example, entry 3 is stored as 6, and get
            // finds its value at 6 ^ 1 = 7.
            slots[h & mask] = 2 * i;
        }
        return slots;
    }

    @Override
    public final ReadOnlyCollection values() {
        KeysOrValuesList n = this.valuesCache;
        if(n == null) {
            // Built over the interleaved array with selector 1, where keySet passes 0.
            n = new KeysOrValuesList(1, this.entryCount, this.keysAndValues);
            this.valuesCache = n;
        }

        return n;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {

        // A key counts as present only when get returns non-null.
        return this.get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {

        // Scans the values view linearly.
        return this.values().contains(value);
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        EntrySetView n = this.entrySetCache;
        if(n == null) {
            n = new EntrySetView(this, this.keysAndValues, this.entryCount);
            this.entrySetCache = n;
        }

        return n;
    }

    @Override
    public final boolean equals(Object object) {
        boolean b3 = true;
        if(this != object) {
            if(object instanceof Map) {
                Map n = (Map)object;
                // Equality is decided by entry-set comparison, so any Map with the same mappings
                // compares equal, whatever its class.
                b3 = this.entrySet().equals(n.entrySet());
            }
            else {
                b3 = false;
            }
        }

        return b3;
    }

    @Override
    public final V get(Object k) {
        Object v5 = null;
        l1:
        {
            if(k != null){
                Object[] objArr = this.keysAndValues;
                int i = 1;
                // With exactly one entry the table is skipped and index 0 is compared directly; a
                // mismatch falls through to the null result.
                if(this.entryCount == i){
                    final Object v = objArr[0];
                    Objects.requireNonNull(v);
                    if(v.equals(k)){
                        v5 = objArr[i];
                        Objects.requireNonNull(v5);
                        break l1;
                    }
                }
                else {
                    // open-addressing table; its element width depends on the map size
                    final Object obj2 = this.hashTable;
                    // A null table means there are no entries, as in EMPTY.
                    if(obj2 == null) {
                        return null;
                    }else {
                        if (obj2 instanceof byte[]) {
                            final byte[] objArr2 = (byte[])obj2;
                            final int n2 = objArr2.length - 1;
                            int n3 = AppInfo.mixHash(k.hashCode());
                            while (true) {
                                final int max2 = n3 & n2;
                                // Masking with 0xFF turns the signed byte back into an index from
                                // 0 to 255, so 255 marks an empty slot. Probing moves slot by slot
                                // until it finds the key or an empty slot.
                                final int n4 = objArr2[max2] & 0xFF;
                                if (n4 == 255) {
                                    break;
                                }
                                if (k.equals(objArr[n4])) {
                                    // Keys sit at even indices, so n4 ^ 1 equals n4 + 1, the
                                    // paired value.
                                    v5 = objArr[n4 ^ 0x1];
                                    break l1;
                                }
                                ++n3;
                            }
                        }
                        else if (obj2 instanceof short[]) {
                            final short[] array = (short[])obj2;
                            final int n5 = array.length - 1;
                            int n6 = AppInfo.mixHash(k.hashCode());
                            while (true) {
                                final int max3 = n6 & n5;
                                // Masking with 0xFFFF undoes sign extension, so 65535 marks an
                                // empty slot.
                                final int n7 = array[max3] & 0xFFFF;
                                if (n7 == 65535) {
                                    break;
                                }
                                if (k.equals(objArr[n7])) {
                                    v5 = objArr[n7 ^ 0x1];
                                    return (V)v5;
                                }
                                ++n6;
                            }
                        }
                        else {
                            final int[] array2 = (int[])obj2;
                            final int n8 = array2.length - 1;
                            int n9 = AppInfo.mixHash(k.hashCode());
                            while (true) {
                                final int max4 = n9 & n8;
                                final int n10 = array2[max4];
                                // -1 is the empty marker that buildHashTable writes into int
                                // tables.
                                if (n10 == -1) {
                                    break;
                                }
                                if (k.equals(objArr[n10])) {
                                    v5 = objArr[n10 ^ 0x1];
                                    return (V)v5;
                                }
                                ++n9;
                            }
                        }
                    }
                }
            }
            // Reached on any miss: a null key, a single-entry mismatch or an empty slot.
            v5 = null;
        }

        if(v5 == null) {
            return null;
        } else {
            return (V) v5;
        }
    }

    @Override
    public final V getOrDefault(Object k, V v) {
        V v2 = this.get(k);

        // The default is used only when get returns null.
        return (V)(v2 != null ? v2 : v);
    }

    @Override
    public final int hashCode() {
        // Sums the entry hash codes, with null entries adding zero and int overflow wrapping. It
        // builds and caches the entry-set view itself rather than calling entrySet().
        EntrySetView n = this.entrySetCache;
        if(n == (EntrySetView)null) {
            n = new EntrySetView(this, this.keysAndValues, this.entryCount);
            this.entrySetCache = n;
        }
        int max = 0;
        Iterator iterator = n.iterator();
        while(true) {
            IndexedIterator entryIterator = (IndexedIterator)iterator;
            if(!entryIterator.hasNext()) {
                break;
            }

            Object entry = entryIterator.next();
            max += (entry != null ? entry.hashCode() : 0);
            max = ~~max;
        }

        return max;
    }

    @Override
    public final boolean isEmpty() {

        return this.size() == 0;
    }

    @Override
    public final Set<K> keySet() {
        KeySetView n2 = this.keySetCache;
        if(n2 == null) {
            KeysOrValuesList n3 = new KeysOrValuesList(0, this.entryCount, this.keysAndValues);
            n2 = new KeySetView(this, n3);
            this.keySetCache = n2;
        }

        return n2;
    }

    @Override
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {

        return this.entryCount;
    }

    @Override
    public final String toString() {
        int i2 = this.entryCount;

        GcmMessages.checkNonNegative(i2, "size");
        // The initial capacity allows 8 characters per entry, capped at 1073741824. It is computed
        // in long so a large count cannot overflow int; for example, 10 entries reserve 80.
        StringBuilder sb = new StringBuilder((int)Math.min(i2 * 8L, 1073741824L));
        sb.append('{');
        // Stays true until the first entry is written, so the separator only goes between entries.
        boolean flag = true;
        ReadOnlyIterator iterator = ((EntrySetView)this.entrySet()).readOnlyIterator();
        while(true) {
            IndexedIterator entryIterator = (IndexedIterator)iterator;
            if(!entryIterator.hasNext()) {
                break;
            }

            Map.Entry entry = (Map.Entry)entryIterator.next();
            if(!flag) {
                sb.append(", ");
            }

            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            flag = false;
        }

        sb.append('}');
        return sb.toString();
    }

    public static final ImmutableKeyValueMap EMPTY;

    static {
        // Shared empty instance: with a null table and a count of zero, get always returns null.
        EMPTY = new ImmutableKeyValueMap(null, new Object[0], 0);
    }
}
