/*
 * Read-only iterator that walks the items of a MappingSource and passes each one through that
 * source's transform as it is returned. The underlying iterator is taken once at construction, so
 * hasNext and next share its position, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ClosableIterator {
    public final MappingSource source;
    public final Iterator sourceIterator;

    public MappingIterator(MappingSource mappingSource) {
        this.source = mappingSource;
        this.sourceIterator = mappingSource.items.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.source.transform.invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
