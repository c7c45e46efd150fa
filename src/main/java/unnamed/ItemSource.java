/*
 * Segment in a linked chain that packs two counters into one atomically updated int: how many
 * pointers reference it and how many of its slots have been cleaned. Once no pointers remain, the
 * cleaned count reaches slotCount and a successor exists, the segment counts as removed. The last
 * cleaned slot triggers remove() itself.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ItemSource extends SegmentPointer implements IncompleteMarker {
    public static final AtomicIntegerFieldUpdater pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ItemSource.class, "cleanedAndPointers");
    public final long level;
    private volatile int cleanedAndPointers;

    public ItemSource(long level, ItemSource previous, int pointers) {
        super(previous);
        this.level = level;
        // pointer count lives in the upper 16 bits, cleaned slots in the lower ones
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int slotCount();

    public abstract void onSlotCancelled(int index, CoroutineContext coroutineContext);

    @Override
    public final boolean isRemoved() {
        // The packed value equals slotCount only when the pointer bits are zero and every slot is
        // cleaned; e.g. slotCount 32 with one pointer and all slots cleaned gives 65568, not 32.
        return pointersUpdater.get(this) == slotCount() && getNext() != null;
    }

    public final boolean decrementPointers() {
        return pointersUpdater.addAndGet(this, -65536) == slotCount() && getNext() != null;
    }

    public final void onSlotCleaned() {
        if (pointersUpdater.incrementAndGet(this) == slotCount()) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = pointersUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i == slotCount() && getNext() != null) {
                return false;
            }
            // The compare-and-set retry makes sure a segment already judged removed is never
            // revived by a concurrent increment.
            if (atomicIntegerFieldUpdater.compareAndSet(this, i, 65536 + i)) {
                return true;
            }
        }
    }
}
