/*
 * A SortState whose with* methods ignore their arguments and return the same instance, so chained
 * calls never change it; only the depth given at construction is reported.
 */
package unnamed;

import java.util.Comparator;

public final class NoOpSortState extends SortState {
    public final int depth;

    public NoOpSortState(int depth) {
        this.depth = depth;
    }

    @Override
    public final SortState withRange(int start, int end) {
        return this;
    }

    @Override
    public final SortState withKeys(Object questionable, Object result, Comparator comparator) {
        return this;
    }

    @Override
    public final SortState withFlags(boolean hasSideEffects, boolean isConstant) {
        return this;
    }

    @Override
    public final SortState withOptions(boolean reversed, boolean usesSingletonObjects) {
        return this;
    }

    @Override
    public final int getDepth() {
        return depth;
    }
}
