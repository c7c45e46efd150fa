/*
 * A snapshot of the core's status, holding its errors, trackers, torrent count and transfer
 * statistics, exposed as a RepositoryResult. Its identifier is always 0, and update overwrites the
 * fields in place from another CoreState. Equality compares the arrays by content.
 */
package com.ralvovio.synccore

import unnamed.RepositoryResult

data class CoreState(
    var errors: Array<CoreStateError>,
    var trackers: Array<SyncTracker>,
    var torrentsCount: Int,
    var statistics: TransferStats
) : RepositoryResult {

    override fun getIdentifier(): Long = 0L

    /**
     * Returns false and changes nothing for any input that is not a CoreState; otherwise it
     * assigns the other object's array references, so both objects then share the same arrays.
     */
    override fun update(new: Any): Boolean {
        if (new is CoreState) {
            val state = new as CoreState
            this.errors = state.errors
            this.trackers = state.trackers
            this.torrentsCount = state.torrentsCount
            this.statistics = state.statistics
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CoreState

        if (torrentsCount != other.torrentsCount) return false
        if (statistics != other.statistics) return false
        // Content comparison depends on order, so trackers that are the same but in a different
        // order make the states unequal.
        if (!trackers.contentEquals(other.trackers)) return false
        if (!errors.contentEquals(other.errors)) return false

        return true
    }

    /**
     * Uses content hashes for both arrays to match equals.
     */
    override fun hashCode(): Int {
        var result = errors.contentHashCode()
        result = 31 * result + trackers.contentHashCode()
        result = 31 * result + torrentsCount
        result = 31 * result + statistics.hashCode()
        return result
    }

    companion object {

        @JvmStatic
        fun create(
            errors: Array<CoreStateError>,
            trackers: Array<SyncTracker>,
            torrentsCount: Int,
            statistics: TransferStats
        ): CoreState {
            // @JvmStatic lets Java call CoreState.create(...) without naming Companion.
            return CoreState(errors, trackers, torrentsCount, statistics)
        }
    }
}
