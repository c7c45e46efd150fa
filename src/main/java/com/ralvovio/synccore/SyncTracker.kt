/*
 * Pairs a tracker address with its connection state. Equality and hashing use both fields, so the
 * same address in another state is a different tracker.
 */
package com.ralvovio.synccore

class SyncTracker(val address: SyncAddress, val state: State) {

    enum class State {
        INACTIVE, CHECKING, CONNECTED, OFFLINE
    }

    enum class ConnectionType {
        IPv4UTP, IPv6UTP, IPv6TCP, IPv4TCP, None
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SyncTracker
        if (state != other.state) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    companion object {

        @JvmStatic
        fun create(address: String, protocol: Int, state: Int): SyncTracker {
            // protocol and state are enum ordinals: state 2 gives CONNECTED, and an out-of-range
            // int throws.
            return SyncTracker(
                SyncAddress(address, SyncAddress.Protocol.values()[protocol]),
                State.values()[state]
            )
        }
    }
}
