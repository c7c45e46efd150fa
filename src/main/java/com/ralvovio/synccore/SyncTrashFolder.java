/*
 * Pairs a trash folder path with its capacity; a SyncFolder holds one and copies it on update. The
 * no-argument constructor gives an empty path and a default Capacity, while create builds one from
 * a limit and a used percentage.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncTrashFolder {
    public static final Companion Companion = new Companion(null);
    private String path;
    private TransferSize.Capacity capacity;

    public final TransferSize.Capacity getCapacity() {
        return this.capacity;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setCapacity(TransferSize.Capacity capacity) {
        Intrinsics.checkNotNullParameter(capacity, "<set-?>");
        this.capacity = capacity;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public SyncTrashFolder() {
        this("", new TransferSize.Capacity());
    }

    /**
     * Both arguments must be non-null, and the setters apply the same rule, so path and capacity
     * are never null.
     */
    public SyncTrashFolder(String path, TransferSize.Capacity capacity) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        this.path = path;
        this.capacity = capacity;
    }

    public static final SyncTrashFolder create(String path, int limit, long usedPercents) {
        return Companion.create(path, limit, usedPercents);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument order changes here: create takes limit and then usedPercents, but Capacity
         * gets usedPercents first and then limit. For example, create(p, 100, 40) builds
         * Capacity(40, 100).
         */
        public final SyncTrashFolder create(String path, int limit, long usedPercents) {
            Intrinsics.checkNotNullParameter(path, "path");
            return new SyncTrashFolder(path, new TransferSize.Capacity(usedPercents, limit));
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
