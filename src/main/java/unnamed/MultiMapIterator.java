/*
 * Walks every value of a MultiMap whose map holds a Collection per key, using up one key's
 * collection before it moves to the next entry. It starts on an empty value iterator, so the first
 * next call loads the first entry, and remove keeps the map and the owner's size counter in step
 * with each deletion.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultiMapIterator implements Iterator {

    public final MultiMap owner;

    public final Iterator entries;
    public Collection currentCollection;
    public Iterator valueIterator;

    public MultiMapIterator(MultiMap multimap) {
        this.owner = multimap;
        this.entries = multimap.map.entrySet().iterator();
        this.currentCollection = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }


    @Override
    public final boolean hasNext() {
        return this.entries.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            Object key = entry.getKey();
            this.lastKey = key;
            this.currentCollection = (Collection) entry.getValue();
            this.valueIterator = this.currentCollection.iterator();
        }
        return this.valueIterator.next();
    }


    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // Drops the key once its last value is gone; this works because entries has not advanced
        // past that key's entry.
        if (collection.isEmpty()) {
            this.entries.remove();
        }
        MultiMap parent = this.owner;
        int size = parent.size;
        // Keeps the owner's size equal to the total number of values.
        parent.size = size - 1;

    }

    public Object lastKey;
}
