/*
 * Holds one master folder record (id, type, status, path and the long cTime) as a mutable
 * RepositoryResult whose identity is its id alone. Records come either from the constructor or
 * from create, which turns stored ordinals back into Type and Status. update copies every field
 * from another MasterFolderInfo onto this one, so the same object can be refreshed in place.
 * Because equals and hashCode read only id, calling setId or update on an object already held in a
 * hash set or map moves it to a different bucket.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RepositoryResult;

public final class MasterFolderInfo implements RepositoryResult {
    /**
     * Order matters: create reads ordinal 0 as NORMAL and 1 as LICENSE, so reordering these
     * constants changes how stored ordinals are read.
     */
    public enum Type {
        NORMAL,
        LICENSE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Order matters here too: create reads ordinal 0 as NORMAL and 1 as DELETED.
     */
    public enum Status {
        NORMAL,
        DELETED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private long id;
    private Type type;
    private Status status;
    private String path;
    private long cTime;

    public static final Companion Companion = new Companion(null);

    /**
     * Intrinsics rejects a null type, status or path with an exception before any field is set; id
     * and cTime accept any long.
     */
    public MasterFolderInfo(long id, Type type, Status status, String path, long cTime) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.type = type;
        this.status = status;
        this.path = path;
        this.cTime = cTime;
    }

    /**
     * Compares ids only, so two records with the same id but different paths are equal; this keeps
     * equals consistent with hashCode, which hashes only id.
     */
    @Override
    public boolean equals(Object obj) {
        MasterFolderInfo folderInfo = (MasterFolderInfo) ((obj instanceof MasterFolderInfo) ? obj : null);
        return (folderInfo == null ? 0L : folderInfo.id) == this.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public final long getCTime() {
        return this.cTime;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Same value as getId, exposed through the RepositoryResult interface.
     */
    @Override
    public long getIdentifier() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final Type getType() {
        return this.type;
    }

    public final void setCTime(long cTime) {
        this.cTime = cTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setType(Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * A null argument is rejected by the check below; a non-MasterFolderInfo returns false and
     * changes nothing; otherwise all five fields are overwritten, id included, and true is
     * returned.
     */
    @Override
    public boolean update(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "new");
        MasterFolderInfo info = (MasterFolderInfo) ((obj instanceof MasterFolderInfo) ? obj : null);
        if (info == null) {
            return false;
        }
        this.id = info.id;
        this.type = info.type;
        this.status = info.status;
        this.path = info.path;
        this.cTime = info.cTime;
        return true;
    }

    /**
     * Static entry point that forwards to Companion.create, so Java callers need no Companion
     * reference.
     */
    public static final MasterFolderInfo create(long id, int typeOrdinal, int statusOrdinal, String path, long cTime) {
        return Companion.create(id, typeOrdinal, statusOrdinal, path, cTime);
    }

    public static final class Companion {
        private Companion() {
        }

        public final MasterFolderInfo create(long id, int typeOrdinal, int statusOrdinal, String path, long cTime) {
            Intrinsics.checkNotNullParameter(path, "path");
            // Ordinals index values() directly: typeOrdinal 1 gives LICENSE and statusOrdinal 1
            // gives DELETED, while any ordinal outside 0..1 throws ArrayIndexOutOfBoundsException.
            return new MasterFolderInfo(id, Type.values()[typeOrdinal], Status.values()[statusOrdinal], path, cTime);
        }

        /**
         * Takes an unused marker and only delegates to the private constructor; the Companion
         * field is built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
