/*
 * Holds one current value and hands it to any number of concurrent collectors, skipping values
 * equal to the last one. A writer stores the value under a lock and then walks the collector
 * slots. It marks each idle slot pending, or resumes the waiter parked in it. Each collect call
 * claims a slot, emits the latest value and parks in that slot until a writer marks it. A slot's
 * state is null when free, none when idle, pending when an update waits, or a CancellableWaiter
 * while its collector is suspended.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class StateFlowImpl(value: Any?) : FlowMarker, SlotAllocator(), CombinedCallbacks {

    @Volatile
    private var _state: Any? = value

    // Odd while an update is being delivered to the slots.
    var sequence = 0

    var value: Any?
        get() = stateUpdater.get(this).let { if (it === ListItem.nullState) null else it }
        set(value) {
            val newState = value ?: ListItem.nullState
            var slotsCopy: Array<SlotBase?>?
            var currentSequence: Int
            synchronized(this) {
                // A value equal to the current one is dropped, so no collector is woken.
                if (stateUpdater.get(this) == newState) return
                stateUpdater.set(this, newState)
                currentSequence = sequence
                if (currentSequence and 1 == 0) {
                    currentSequence++
                    this.sequence = currentSequence
                    slotsCopy = slots
                } else {
                    // another call is delivering; it will pick up this value
                    this.sequence = currentSequence + 2
                    return
                }
            }
            while (true) {
                (slotsCopy as Array<Slot?>?)?.forEach { slot ->
                    if (slot != null) {
                        // mark the slot pending, or wake up its suspended collector
                        while (true) {
                            // A null state means the slot was freed in the meantime, so there is
                            // nothing to notify.
                            val state = Slot.stateUpdater.get(slot) ?: break
                            if (state === SlotStates.pending) break
                            if (state === SlotStates.none) {
                                if (Slot.stateUpdater.compareAndSet(slot, state, SlotStates.pending)) break
                            } else if (Slot.stateUpdater.compareAndSet(slot, state, SlotStates.none)) {
                                (state as CancellableWaiter).resume(Unit)
                                break
                            }
                        }
                    }
                }
                // Example: sequence 0 became 1 above. A concurrent setter sees 1, bumps it to 3
                // and leaves. This check then finds 3 instead of 1, so the slots are walked again,
                // and the next check stores 4.
                synchronized(this) {
                    val curSequence = sequence
                    if (curSequence == currentSequence) {
                        sequence = currentSequence + 1
                        return
                    }
                    currentSequence = curSequence
                    slotsCopy = slots
                }
            }
        }


    override suspend fun collect(collector: FlowCollector): Nothing {
        val slot: Slot
        synchronized(this) {
            val currentSlots: Array<SlotBase?> = slots.let { existing ->
                when {
                    // The slot array starts with two entries and doubles when full, so a third
                    // collector grows it to four.
                    existing == null -> (arrayOfNulls<Slot>(2) as Array<SlotBase?>).also { slots = it }
                    slotCount >= existing.size -> existing.copyOf(existing.size * 2).also { slots = it }
                    else -> existing
                }
            }
            var index = nextIndex
            var candidate: Slot
            // Scans round-robin from nextIndex for a slot whose state is null, creating Slot
            // objects where entries are empty.
            do {
                candidate = (currentSlots[index] ?: Slot().also { currentSlots[index] = it }) as Slot
                index++
                if (index >= currentSlots.size) index = 0
            } while (Slot.stateUpdater.get(candidate) != null)
            Slot.stateUpdater.set(candidate, SlotStates.none)
            nextIndex = index
            slotCount++
            slot = candidate
        }
        try {
            val collectorJob = coroutineContext[JobKeys.job] as CoroutineJob?
            var previousState: Any? = null
            while (true) {
                val curState = stateUpdater.get(this)
                // Cancellation is checked on each pass, so a cancelled collector stops even while
                // values keep arriving.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw (collectorJob as CancellableJob).cancellationException()
                }
                // previousState is null only before the first emission, so the current value is
                // always emitted once.
                if (previousState == null || previousState != curState) {
                    collector.emit(if (curState === ListItem.nullState) null else curState)
                    previousState = curState
                }
                // take a pending update, otherwise suspend until the next one arrives
                if (Slot.stateUpdater.getAndSet(slot, SlotStates.none)!! !== SlotStates.pending) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                        val cont = CancellableWaiter(1, uCont.intercepted())
                        cont.initCancellability()
                        // If a writer marked the slot pending between the getAndSet and this CAS,
                        // the waiter resumes at once and the update is not missed.
                        if (!Slot.stateUpdater.compareAndSet(slot, SlotStates.none, cont)) {
                            cont.resume(Unit)
                        }
                        cont.getResult()
                    }
                }
            }
        } finally {
            // Runs on cancellation or on any exception from emit, so the slot goes back to the
            // allocator.
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: Any?) {
        // Assigns through the setter, so emit never actually suspends.
        this.value = value
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
