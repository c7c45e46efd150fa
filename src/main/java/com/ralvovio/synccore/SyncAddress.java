/*
 * Immutable pairing of an address string with the Protocol used to reach it; the constructor
 * rejects null for either.
 */
package com.ralvovio.synccore;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public class SyncAddress {
    private final String address;
    private final Protocol protocol;

    public SyncAddress(String address, Protocol protocol) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.address = address;
        this.protocol = protocol;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    /**
     * Protocol kinds for an address, with UNKNOWN as the catch-all; getEntries returns a list
     * built once from values().
     */
    public enum Protocol {
        RELAYED,
        TCP,
        UTP,
        UTP2,
        UNKNOWN;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
