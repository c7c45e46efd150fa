/*
 * Presents two sets as a live read-only union (mode 0) or intersection (any other mode) without
 * copying them. Each query reads the backing sets at call time, so later changes to them show
 * through. Iteration goes to a union or intersection iterator built on this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetCombinationView extends AbstractSetView {
    public final int mode; // 0 = union, otherwise intersection
    public final Set first;
    public final Set second;

    public SetCombinationView(Set first, Set second, int mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                return this.first.contains(element) || this.second.contains(element);
            default:
                return this.first.contains(element) && this.second.contains(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (this.mode) {
            case 1:
                // Only mode 1 checks both sets directly; every other mode, union included, uses
                // the superclass method.
                if (this.first.containsAll(elements)) {
                    if (this.second.containsAll(elements)) {
                        return true;
                    }
                }
                break;
            default:
                return super.containsAll(elements);
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.first.isEmpty() && this.second.isEmpty();
            default:
                // An intersection is empty exactly when the sets share no element, so a
                // disjointness test answers without counting.
                return Collections.disjoint(this.second, this.first);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new UnionIterator(this);
            default:
                return new IntersectionIterator(this);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                // Union size is the first set's size plus each element of the second not in the
                // first, so {a,b} and {b,c} give 2 + 1 = 3.
                Set first = this.first;
                int size = first.size();
                for (Object obj : this.second) {
                    if (!first.contains(obj)) {
                        size++;
                    }
                }
                return size;
            default:
                // Intersection size counts elements of the first set also in the second, so {a,b}
                // and {b,c} give 1. The cost is one lookup in the second set per element of the
                // first.
                int count = 0;
                for (Object obj : this.first) {
                    if (this.second.contains(obj)) {
                        count++;
                    }
                }
                return count;
        }
    }
}
