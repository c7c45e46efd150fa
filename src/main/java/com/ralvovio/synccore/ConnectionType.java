/*
 * Connection kinds as plain constants with no codes or behaviour.
 */
package com.ralvovio.synccore;

public enum ConnectionType {
    NONE,
    RELAYED,
    WAN_TCP,
    WAN_UTP,
    WAN_UTP2,
    LAN_UTP2,
    LAN_UTP,
    LAN_TCP,
    LAN_UTP2_FORCED
}
