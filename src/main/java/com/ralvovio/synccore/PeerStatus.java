/*
 * States a peer can report; Peer.isOnline counts all but PEER_OFFLINE as online.
 */
package com.ralvovio.synccore;

public enum PeerStatus {
    PEER_RECEIVING,
    PEER_SENDING,
    PEER_OUT_OF_SYNC,
    PEER_OFFLINE,
    PEER_SYNCED
}
