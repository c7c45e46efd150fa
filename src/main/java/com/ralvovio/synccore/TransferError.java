/*
 * Describes one transfer error: an id, a code, a message and a Scope naming the area that raised
 * it, on top of a base error built with Type.ERROR and the given time. The fields declared here
 * are final. The static create takes the scope as an int ordinal and converts it to a Scope
 * through the Companion, so callers with numeric scopes never build the enum themselves.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntriesKt;

public final class TransferError extends BaseTransferError {

    public static final Companion Companion = new Companion(null);

    private final int code;
    private final int id;
    private final String message;
    private final Scope scope;

    public TransferError(int id, long time, int code, String message, Scope scope) {
        super(Type.ERROR, time, 1);
        // Arguments are null-checked right after the superclass constructor runs.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.id = id;
        this.code = code;
        this.message = message;
        this.scope = scope;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getId() {
        return this.id;
    }

    @Override // com.ralvovio.synccore.BaseTransferError
    public long getIdentifier() {
        // The int id is widened to long to serve as the base class identifier.
        return (long) this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Scope getScope() {
        return this.scope;
    }

    public enum Scope {
        INVALID,
        SYNC_MANAGER,
        ACL,
        DISK,
        DATABASE,
        MUTEX_FILE,
        TRANSFER_JOB;

        /**
         * Built once when the enum loads, so getEntries returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TransferError create(int id, long time, int code, String message, int scope) {
            Intrinsics.checkNotNullParameter(message, "message");
            // scope is an index into Scope's declaration order, so 4 gives DATABASE; any value
            // outside 0 to 6 throws ArrayIndexOutOfBoundsException.
            return new TransferError(id, time, code, message, Scope.values()[scope]);
        }
    }

    public static final TransferError create(int id, long time, int code, String message, int scope) {
        return Companion.create(id, time, code, message, scope);
    }
}
