/*
 * Read-only iterator that walks a ListChangeListener by index and reads each value through
 * valueAt. The size is captured once at construction, so later growth or shrinking of the list is
 * not seen.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ListIndexIterator implements Iterator {
    public final ListChangeListener list;
    public final int size;
    public int position;

    public ListIndexIterator(ListChangeListener listChangeListener) {
        this.list = listChangeListener;
        this.position = 0;
        this.size = listChangeListener.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int i = this.position;
        // Bounds are checked against the captured size, not the live one, so a list that shrank
        // can still be asked for a missing index.
        if (i < this.size) {
            this.position = i + 1;
            return this.list.valueAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
