/*
 * Keeps key-value nodes in a doubly linked list that is searched by key in a line, plus a weakly
 * held set of the iterators that iterator() hands out. remove first passes the node to onLayout on
 * each registered iterator, cast to ChildLayoutCallback, and only then unlinks it. equals,
 * hashCode and toString each walk the entries from head to tail, and every walk registers one more
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    /**
     * Keys are iterators and the stored false value is never read. Weak keys let an iterator its
     * caller has dropped leave the set after garbage collection.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public Node tail;
    public Node head;

    public int size = 0;

    /**
     * Walks from the head, comparing each stored key with equals, and returns null when no key
     * matches.
     */
    public Node find(Object key) {
        Node node;
        for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }

        return node;
    }

    /**
     * Returns the removed value, or null when the key is absent; a stored null value returns null
     * as well, so the two cases look the same.
     */
    public Object remove(Object key) {
        Node node = this.find(key);
        if (node == null) {
            return null;
        } else {
            --this.size;
            // Iterators are told before any links change, so they still see the node's neighbours.
            if (!this.iterators.isEmpty()) {
                Iterator iterator = this.iterators.keySet().iterator();

                while (iterator.hasNext()) {
                    ((ChildLayoutCallback) iterator.next()).onLayout(node);
                }
            }

            // Relinks the neighbours, or moves head or tail when the node sits at an end; removing
            // the only node leaves both head and tail null.
            if (node.previous != null) {
                node.previous.next = node.next;
            } else {
                this.head = node.next;
            }

            if (node.next != null) {
                node.next.previous = node.previous;
            } else {
                this.tail = node.previous;
            }

            // The removed node keeps no links into the list.
            node.next = null;
            node.previous = null;
            return node.value;
        }
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SafeIterableMap)) {
            return false;
        } else {
            SafeIterableMap other = (SafeIterableMap) o;
            // Different sizes end the check early. Otherwise entries are compared in pairs in list
            // order, so the same mappings in a different order are not equal.
            if (this.size != other.size) {
                return false;
            } else {
                Iterator iterator = this.iterator();

                Iterator otherIterator;
                for (otherIterator = other.iterator(); iterator.hasNext() && otherIterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object otherEntry = otherIterator.next();
                    if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                        return false;
                    }
                }

                return !iterator.hasNext() && !otherIterator.hasNext();
            }
        }
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();

        int hash;
        // Adds up the entry hashes; the sum does not depend on order.
        for (hash = 0; iterator.hasNext(); hash += ((Map.Entry) iterator.next()).hashCode()) {
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator iterator = new EntryIterator(this.head, this.tail, 0);
        this.iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        // Entries are joined with ", " inside brackets, so an empty map prints "[]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            builder.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }
}
