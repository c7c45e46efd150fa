/*
 * A list head that always reports itself as active and never as empty, and returns itself as its
 * own snapshot.
 */
package unnamed;

public final class AlwaysActiveState extends LinkedListHead implements KeylineStateSnapshot {
    @Override
    public final AlwaysActiveState self() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
