/*
 * Enumerates the thirteen states a transfer can be in, such as paused, syncing, synced or aborted.
 */
package com.ralvovio.synccore;

public enum TransferStatus {
    NONE,
    PAUSED,
    STOPPED,
    RECEIVING,
    SENDING,
    SYNCING,
    INCOMPLETED,
    SYNCED,
    NOPEERS,
    PENDING,
    INVALID,
    NEVER_CONNECTED,
    ABORTED
}
