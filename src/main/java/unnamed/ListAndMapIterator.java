/*
 * Iterates a SortedEntryMap in two phases: first its list g by index, then the entry set of its
 * map h through an iterator made on first need. hasNext checks the list and then the map iterator.
 * remove must follow a next; for a list position it calls b() and then g(index), for a map entry
 * it removes through the map iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ListAndMapIterator implements Iterator {

    public int index;

    public boolean nextCalled;

    public Iterator entryIterator;

    public final SortedEntryMap source;

    public ListAndMapIterator(SortedEntryMap sortedEntryMap) {
        this.source = sortedEntryMap;
        // Starts at -1 so the first next moves to list position 0.
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.source.h.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = this.index;
        List arrayList = this.source.g;
        if (i + 1 < arrayList.size()) {
            return true;
        }
        if (!this.source.h.isEmpty()) {
            return getEntryIterator().hasNext();
        }
        return false;
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        List arrayList = this.source.g;
        return i < arrayList.size() ? (Map.Entry) arrayList.get(i) : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        // Cleared so a second remove without another next throws.
        this.nextCalled = false;
        int i = SortedEntryMap.l;
        SortedEntryMap sortedEntryMap = this.source;
        sortedEntryMap.b();
        int i2 = this.index;
        List arrayList = sortedEntryMap.g;
        if (i2 < arrayList.size()) {
            int i3 = this.index;
            // Index steps back so the following next reads the same list position again; e.g. at
            // index 2 it becomes 1, and next returns position 2.
            this.index = i3 - 1;
            sortedEntryMap.g(i3);
        } else {
            getEntryIterator().remove();
        }
    }
}
