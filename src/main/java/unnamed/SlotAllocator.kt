/*
 * Counts collectors under a lock on the allocator itself. Freeing a slot lowers that count, resets
 * nextIndex once none remain, and clears the slot's state.
 */
package unnamed

abstract class SlotAllocator {
    @JvmField
    var slots: Array<Slot?>? = null

    @JvmField
    var nCollectors = 0

    @JvmField
    var nextIndex = 0

    fun freeSlot(slot: StateSlot) {
        synchronized(this) {
            if (--nCollectors == 0) {
                nextIndex = 0
            }
            this as StateFlowCore
            StateSlot.stateUpdater.set(slot, null)
        }
    }
}
