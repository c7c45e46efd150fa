/*
 * Groups a tracker's IPv4 and IPv6 address strings with the errors reported for it. Only the
 * errors array is null-checked, so either address may be null. Instances come from the constructor
 * or from the static create, which forwards to the Companion singleton.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTrackerInfo {

    public static final Companion Companion = new Companion(null);


    private final String ipv4Addr;

    public final String getIpv4Addr() {
        return ipv4Addr;
    }

    private final String ipv6Addr;

    public final String getIpv6Addr() {
        return ipv6Addr;
    }

    private final TransferWarningTrackerError[] errors;

    /**
     * Returns the array that was passed in, not a copy, so an empty array means no errors and
     * changes made through it are visible to every holder.
     */
    public final TransferWarningTrackerError[] getErrors() {
        return errors;
    }

    public TransferWarningTrackerInfo(String ipv4Addr, String ipv6Addr, TransferWarningTrackerError[] errors) {

        Intrinsics.checkNotNullParameter(errors, "errors");

        this.ipv4Addr = ipv4Addr;
        this.ipv6Addr = ipv6Addr;
        this.errors = errors;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTrackerInfo create(String ipv4Addr, String ipv6Addr,
                                                       TransferWarningTrackerError[] errors) {

            Intrinsics.checkNotNullParameter(errors, "errors");

            return new TransferWarningTrackerInfo(ipv4Addr, ipv6Addr, errors);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    public static final TransferWarningTrackerInfo create(String ipv4Addr, String ipv6Addr,
                                                          TransferWarningTrackerError[] errors) {

        return Companion.create(ipv4Addr, ipv6Addr, errors);
    }

}
