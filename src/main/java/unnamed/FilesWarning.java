package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** A file named by a files warning (uSyncLib.getTransferWarningFilesInfo), as a searchable list entry. */
public final class FilesWarning implements RepositoryResult, ListItem {
    private String path;
    private int pos;
    private int sim;
    private Integer[] highlightData;
    private int highlightRegionsSize;

    public FilesWarning(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    @Override
    public long getIdentifier() {
        return path.hashCode();
    }

    @Override
    public boolean update(Object newValue) {
        if (!(newValue instanceof FilesWarning)) {
            return false;
        }
        path = ((FilesWarning) newValue).path;
        return true;
    }

    @Override
    public String getString() {
        return path;
    }

    @Override
    public CharSequence getSpannedString(Function0 style) {
        return ListItem.getSpannedString(this, style);
    }

    @Override public int getPos() { return pos; }
    @Override public void setPos(int pos) { this.pos = pos; }
    @Override public int getSim() { return sim; }
    @Override public void setSim(int sim) { this.sim = sim; }
    @Override public Integer[] getHighlightData() { return highlightData; }
    @Override public void setHighlightData(Integer[] highlightData) { this.highlightData = highlightData; }
    @Override public int getHighlightRegionsSize() { return highlightRegionsSize; }
    @Override public void setHighlightRegionsSize(int highlightRegionsSize) { this.highlightRegionsSize = highlightRegionsSize; }

    @Override
    public void resetSearchData() {
        highlightData = null;
        highlightRegionsSize = 0;
    }
}
