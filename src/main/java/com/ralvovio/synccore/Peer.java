/*
 * Tracks a peer's status, starting at PEER_OFFLINE; isOnline treats every other PeerStatus as
 * online, and update copies another Peer's status.
 */
package com.ralvovio.synccore;

public class Peer {

    public PeerStatus peerStatus = PeerStatus.PEER_OFFLINE;

    public PeerStatus getPeerStatus() {
        return peerStatus;
    }

    public boolean isOnline() {
        return getPeerStatus() != PeerStatus.PEER_OFFLINE;
    }

    public void update(Peer peer){
        peerStatus = peer.peerStatus;
    }
}
