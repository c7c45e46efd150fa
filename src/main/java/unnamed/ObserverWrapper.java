/*
 * Tracks whether one observer of a shared object is active and keeps that object's counter c in
 * step. setActive ignores repeated values and shifts c by one. It calls onActive or onInactive on
 * the object whenever the count moves between zero and positive. Once active, it passes this
 * wrapper to the object's c method. Subclasses decide activity through shouldBeActive, and
 * lastVersion starts at -1.
 */
package unnamed;

public abstract class ObserverWrapper {
    public boolean active;
    public final androidx.lifecycle.b liveData;
    public int lastVersion;
    public final LiveDataObserver observer;

    public ObserverWrapper(androidx.lifecycle.b liveData, LiveDataObserver observer) {
        this.liveData = liveData;
        this.lastVersion = -1;
        this.observer = observer;
    }

    public void onActive() {
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        int delta = active ? 1 : -1;
        androidx.lifecycle.b liveData = this.liveData;
        int wasInactive = liveData.c;
        liveData.c += delta;
        // Flag d blocks re-entry: a setActive nested in onActive or onInactive only changes c.
        // This loop keeps going until the count it last handled equals c. Example: when c goes
        // from 0 to 1, onActive runs. If a nested call drops c back to 0, the next pass sees 1
        // against 0 and calls onInactive.
        if (!liveData.d) {
            liveData.d = true;
            try {
                while (true) {
                    int oldActiveCount = liveData.c;
                    if (wasInactive == oldActiveCount) {
                        break;
                    }
                    // The first active observer starts the live data's work, the last one stops it.
                    boolean callActive = wasInactive == 0 && oldActiveCount > 0;
                    boolean callInactive = wasInactive > 0 && oldActiveCount == 0;
                    wasInactive = oldActiveCount;
                    if (callActive) {
                        liveData.onActive();
                    } else if (callInactive) {
                        liveData.onInactive();
                    }
                }
            } finally {
                // d is cleared even if a callback throws, so later calls can run the loop again.
                liveData.d = false;
            }
        }
        if (!this.active) {
            return;
        }
        liveData.c(this);
    }
}
