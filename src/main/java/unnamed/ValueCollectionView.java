/*
 * Collection view over the values of an IndexedList, reading slot 1 of each entry through getEntry
 * and IndexedIterator. Changes go straight to the backing list: the removal methods delete entries
 * there, while add and addAll always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValueCollectionView implements Collection {
    public final IndexedList backing;

    public ValueCollectionView(IndexedList list) {
        this.backing = list;
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clears the whole backing list, not a copy of it.
        this.backing.clear();
    }

    @Override
    public boolean contains(Object obj) {
        // Membership is decided by indexOfValue, where a negative index means the value is absent.
        return this.backing.indexOfValue(obj) >= 0;
    }

    @Override
    public boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (!contains(o))
                return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.size() == 0;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(backing, 1);
    }

    @Override
    public boolean remove(Object obj) {
        IndexedList m = this.backing;
        int index = m.indexOfValue(obj);
        // Only the first matching entry is removed.
        if (index >= 0) {
            m.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        IndexedList m = this.backing;
        int n = m.size();
        boolean changed = false;
        int i = 0;
        while (i < n) {
            if (collection.contains(m.getEntry(i, 1))) {
                m.removeAt(i);
                changed = true;
                // After a removal the later entries shift down by one, so i and n are decremented
                // and the entry now at i is checked next. Example: values a, b, c with b and c in
                // the argument: i=1 removes b, c moves to index 1 and is checked and removed too.
                i--;
                n--;
            }
            i++;
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        IndexedList m = this.backing;
        int n = m.size();
        boolean changed = false;
        int i = 0;
        while (i < n) {
            if (!collection.contains(m.getEntry(i, 1))) {
                m.removeAt(i);
                changed = true;
                // Uses the same shift handling as removeAll, but keeps only entries whose value
                // the argument contains.
                i--;
                n--;
            }
            i++;
        }
        return changed;
    }

    @Override
    public int size() {
        return this.backing.size();
    }


    @Override
    public Object[] toArray(Object[] objArr) {
        return this.backing.toArray(1, objArr);
    }

    @Override
    public Object[] toArray() {
        IndexedList m = this.backing;
        int n = m.size();
        Object[] arr = new Object[n];
        for (int i = 0; i < n; i++) {
            arr[i] = m.getEntry(i, 1);
        }
        return arr;
    }
}
