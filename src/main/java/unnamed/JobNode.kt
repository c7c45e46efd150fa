/*
 * Gives job completion nodes a way to remove themselves from their job. A node can be held in one
 * of two ways: as the job's whole state, or as a member of a lock-free list hung off that state.
 * unlinkNode handles both cases with compare-and-set loops, which re-read shared fields whenever
 * another thread wins the race.
 */
package unnamed

internal abstract class JobNode: LockFreeListNode(), CompletionHandler, KeylineStateSnapshot, Context3 {
    lateinit var job: JobState

    open val parent: JobHandle
        get() = job

    abstract fun onCancel(cause: Throwable?)

    final override fun getListHead(): AlwaysActiveState? = null
    final override fun unlinkNode() {
        val parent = job
        while (true) {
            val state = parent.state
            if(state !is JobNode) {
                if(state is KeylineStateSnapshot && state.getListHead() != null) {
                    // unlink this node from the list held by the job's state
                    while (true) {
                        val next = nextNode()
                        if(next is ListNodeRef) return // already removed
                        if(next === this) return
                        val node = next as LockFreeListNode

                        // Reuses the node's cached ref, or creates one and publishes it with a
                        // lazy set.
                        val nodeRef = LockFreeListNode.refField.get(node) as ListNodeRef?
                            ?: ListNodeRef(node).also { LockFreeListNode.refField.lazySet(node, it) }

                        val nextField = LockFreeListNode.nextField
                        do {
                            // Swapping this node's next field for a ref wrapping the successor
                            // marks this node removed. If the field changes to something else, the
                            // loop re-reads next and tries again.
                            if (nextField.compareAndSet(this, next, nodeRef)) {
                                node.finish()
                                return
                            }
                        } while (nextField.get(this) === next)
                    }
                }
                return
            }
            // The state is some other single node, so there is nothing here to remove.
            if(state !== this) return

            // this node is the job's whole state: replace it by the empty active state
            val empty = Logger.EMPTY_ACTIVE
            do {
                // The loop retries only while the state still is this node. Any other state ends
                // the call through the outer loop.
                if (JobState.stateField.compareAndSet(parent, state, empty)) return
            } while (JobState.stateField.get(parent) === state)
        }
    }

    final override fun isActive(): Boolean = true

    final override fun toString(): String = "${this::class.java.simpleName}@${DebugText.hexAddress(this)}[job@${DebugText.hexAddress(job)}]"
}
