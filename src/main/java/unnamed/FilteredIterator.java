/*
 * Lazily yields, in the order of the view's first collection, only those elements that its second
 * collection also contains, so the intersection is walked without ever being built.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends ComputingIterator {
    public final SetCombinationView source;
    public final Iterator sourceIterator;

    public FilteredIterator(SetCombinationView set) {
        this.source = set;
        this.sourceIterator = set.first.iterator();
    }

    @Override
    public final Object computeNext() {
        while (true) {
            Iterator it = this.sourceIterator;
            if (it.hasNext()) {
                Object next = it.next();
                // An element missing from second is skipped by looping again, so one call can
                // consume many source elements.
                if (this.source.second.contains(next)) {
                    return next;
                }
            } else {
                // 3 marks the iteration as finished
                this.state = 3;
                return null;
            }
        }
    }
}
