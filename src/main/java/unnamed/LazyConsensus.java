/*
 * Settles a single consensus value at most once, even when several threads race, and reports it on
 * every call. resolve builds a candidate through createConsensus only while the field still holds
 * the NO_DECISION marker, then tries to install it with compare-and-set. A thread that loses the
 * race drops its candidate and adopts the installed one. onResolved then always receives whichever
 * value is installed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Decides a consensus value once and hands the decided value to {@link #onResolved}. */
public abstract class LazyConsensus extends PendingOperation {

    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LazyConsensus.class, Object.class, "_consensus");
    private volatile Object _consensus;

    public LazyConsensus() {
        // The NO_DECISION marker means not yet decided, and resolve tests for it by identity.
        this._consensus = SectionUtils.NO_DECISION;
    }

    @Override
    public final Object resolve(Object obj) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CONSENSUS_UPDATER;
        Object current = atomicReferenceFieldUpdater.get(this);
        Distribution undecided = SectionUtils.NO_DECISION;
        if (current == undecided) {
            // Several threads may each build a candidate at the same time; only one candidate is
            // ever installed.
            Distribution createConsensus = createConsensus(obj);
            Object latest = atomicReferenceFieldUpdater.get(this);
            if (latest == undecided) {
                do {
                    // The compare-and-set succeeds only while the marker is still present, so a
                    // loser rereads the field and leaves the loop with the winner's value.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, createConsensus)) {
                        latest = createConsensus;
                        break;
                    }
                    latest = atomicReferenceFieldUpdater.get(this);
                } while (latest == undecided);
            }
            current = latest;
        }
        onResolved(obj, current);
        return current;
    }

    public abstract void onResolved(Object obj, Object obj2);

   public abstract Distribution createConsensus(Object obj);
}
