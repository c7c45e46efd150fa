/*
 * Iterates read-only over either an IndexedCollection or an Object array, with kind (0 or 1, set
 * by the constructor used) choosing the branch in each method and index serving as the single
 * cursor that next moves forward by one. hasNext compares that cursor to the source's current size
 * or length, and remove throws for both kinds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator, ClosableIterator {
    /**
     * 0 means source is an IndexedCollection and 1 an Object array; the casts in each method
     * depend on this matching the constructor that ran.
     */
    public final int kind;
    public int index;
    public final Object source;

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((IndexedCollection) this.source).size();
            default:
                return this.index < ((Object[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // The collection path checks bounds before reading, whereas the array path reads
                // first and recovers in the catch below.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                IndexedCollection indexedCollection = (IndexedCollection) this.source;
                int i = this.index;
                this.index = i + 1;
                return indexedCollection.get(i);
            default:
                try {
                    Object[] objArr = (Object[]) this.source;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The cursor was already moved past the end, so it is stepped back to equal
                    // the array length; a later hasNext stays false and a retried next fails the
                    // same way.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ArrayIterator(IndexedCollection indexedCollection) {
        this.kind = 0;
        this.source = indexedCollection;
    }

    public ArrayIterator(Object[] objArr) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.source = objArr;
    }
}
