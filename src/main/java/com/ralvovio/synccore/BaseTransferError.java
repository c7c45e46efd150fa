/*
 * Abstract base for transfer errors and warnings. It holds a kind, an update time and a size that
 * are fixed at construction, and each subclass supplies getIdentifier for SearchResult.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchResult;

public abstract class BaseTransferError implements SearchResult {
    private final Type type;
    private final long updated;
    private final long size;

    public enum Type {
        INVALID,
        ERROR,
        WARNING;
    }

    public BaseTransferError(Type type, long updated, long size) {
        // A null type throws before any field is set.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.updated = updated;
        this.size = size;
    }

    public final long getSize() {
        return this.size;
    }

    public final Type getType() {
        return this.type;
    }

    public final long getUpdated() {
        return this.updated;
    }

    @Override
    public abstract long getIdentifier();

}
