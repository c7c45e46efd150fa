/*
 * A named file or folder entry that serves both as a repository result and as a list item with
 * search highlight state. Identity rests on the name alone: the identifier, hashCode and equals
 * all derive from it, and update copies the name from another entry. The pos, sim and highlight
 * fields are plain storage that resetSearchData clears in part.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListItem;
import kotlin.jvm.functions.Function0;
import unnamed.RepositoryResult;
import unnamed.SpanStyle;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTreeEntry implements RepositoryResult, ListItem {

    public static final Companion Companion = new Companion(null);


    private String name;

    public final String getName() {
        return name;
    }

    /**
     * Renaming also changes hashCode and equals, so an entry must not be renamed while it is held
     * in a hash-based set or map.
     */
    public final void setName(String name) {

        Intrinsics.checkNotNullParameter(name, "<set-?>");

        this.name = name;
    }

    private final boolean isFolder;

    public final boolean isFolder() {
        return isFolder;
    }

    public TransferWarningTreeEntry(String name, boolean isFolder) {

        super();
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.isFolder = isFolder;
    }

    @Override
    public long getIdentifier() {
        // The name's String hash widened to long, so it never exceeds Integer.MAX_VALUE and two
        // different names can share an identifier.
        return name.hashCode();
    }

    public CharSequence getSpannedString(int style) {
        // Wraps the int in a SpanStyle and passes it to the Function0 overload, so both overloads
        // produce text the same way.
        return getSpannedString(new SpanStyle(style));
    }

    @Override
    public CharSequence getSpannedString(Function0 style) {
        return ListItem.getSpannedString(this, style);
    }

    @Override
    public String getString() {
        return name;
    }

    @Override
    public boolean update(Object newValue) {

        // A null argument throws here, before any type check.
        Intrinsics.checkNotNullParameter(newValue, "new");

        // Anything other than a TransferWarningTreeEntry becomes null, so the method returns false
        // and keeps the current name. Only the name is taken over from a matching entry; isFolder
        // stays as it was.
        Object other = newValue;
        boolean updated;
        if (newValue instanceof TransferWarningTreeEntry) {
            other = (TransferWarningTreeEntry) newValue;
        } else {
            other = null;
        }

        if (other != null) {
            name = ((TransferWarningTreeEntry) other).getName();
            updated = true;
        } else {
            updated = false;
        }

        return updated;
    }

    /**
     * These start at 0 and null and change only through their setters or resetSearchData.
     */
    private int pos;
    private int sim;
    private Integer[] highlightData;
    private int highlightRegionsSize;

    public int getPos() {
        return this.pos;
    }

    @Override public void setPos(int pos) {
        this.pos = pos;
    }

    public int getSim() {
        return this.sim;
    }

    @Override public void setSim(int sim) {
        this.sim = sim;
    }

    @Override public Integer[] getHighlightData() {
        return this.highlightData;
    }

    @Override public void setHighlightData(Integer[] highlightData) {
        this.highlightData = highlightData;
    }

    @Override public int getHighlightRegionsSize() {
        return this.highlightRegionsSize;
    }

    @Override public void setHighlightRegionsSize(int highlightRegionsSize) {
        this.highlightRegionsSize = highlightRegionsSize;
    }

    /**
     * Clears the highlight data and region count but leaves pos and sim unchanged.
     */
    @Override public void resetSearchData() {
        setHighlightData(null);
        setHighlightRegionsSize(0);
    }

    /**
     * hashCode rests on the name, matching equals.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        final TransferWarningTreeEntry otherEntry = (other instanceof TransferWarningTreeEntry) ? (TransferWarningTreeEntry) other : null;

        // compare names only; otherEntry is null in case of different classes

        return otherEntry != null && Intrinsics.areEqual(name, otherEntry.name);
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTreeEntry create(String name, boolean isFolder) {

            Intrinsics.checkNotNullParameter(name, "name");

            return new TransferWarningTreeEntry(name, isFolder);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTreeEntry create(String name, boolean isFolder) {

        return Companion.create(name, isFolder);
    }
}
