package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final IndexedList collection;
    public boolean canRemove;
    public int cursor;
    public final int kind;
    public int size;

    public IndexedIterator(IndexedList collection, int kind) {
        this.collection = collection;
        this.canRemove = false;
        this.kind = kind;
        // Size is read once here and only remove changes it, so other changes made to the
        // collection during iteration are not tracked.
        this.size = collection.count();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        Object v = collection.get(cursor, kind);
        this.cursor++;
        this.canRemove = true;
        return v;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }

        // Moves cursor and size back by one before removeAt, so the next call reads the same index
        // again. For example, after two next calls cursor is 2; remove deletes index 1 and leaves
        // cursor at 1.
        int last = cursor - 1;
        cursor = last;
        size--;
        canRemove = false;
        collection.removeAt(last);
    }
}
