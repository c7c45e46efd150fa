/*
 * Int-keyed store of Entry objects backed by a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseStore {
    public SparseArray entries;
    public int size;
    public Set keys;

    /**
     * Creates and stores an empty Entry on first access, so repeated calls with the same key
     * return the same object; entries must be assigned beforehand.
     */
    public final Entry getOrCreate(int key) {
        SparseArray sparseArray = this.entries;
        Entry entry = (Entry) sparseArray.get(key);
        if (entry == null) {
            entry = new Entry();
            sparseArray.put(key, entry);
        }
        return entry;
    }
}
