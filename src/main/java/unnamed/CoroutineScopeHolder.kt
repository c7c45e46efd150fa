/*
 * Applies a caller's transform to the held data while holding the initializer's lock, and refuses
 * any update once the init flag is set. The result is written out and stored only when it differs
 * from the current value.
 */
package unnamed

class CoroutineScopeHolder(
    @JvmField val initializer: InitializerApi,
    @JvmField val initState: SerializableFlag,  // true implies the data cannot be changed anymore
    @JvmField val dataHolder: SerializableHolder,
    @JvmField val updateHandler: DataWriter,
) {
    suspend fun updateData(transform: DataTransform) : Any?
    {
        val lock = initializer as UpdateLock
        lock.lock()
        try {
            check(!initState.enabled) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val oldData = dataHolder.value
            val newData = transform(oldData)
            // An equal result skips both the write and the assignment. If writeData throws, the
            // old value stays in dataHolder, and the finally block still releases the lock.
            if(newData != dataHolder.value) {
                updateHandler.writeData(newData)
                dataHolder.value = newData
            }

            return dataHolder.value
        } finally {
            lock.unlock(null)
        }
    }
}
