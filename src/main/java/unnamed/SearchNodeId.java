package unnamed;

/** A search for query under a path of a folder. */
public class SearchNodeId extends NodeId {
    public final String query;

    public SearchNodeId(long folderId, String path, String query) {
        super(folderId, path);
        this.query = query;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && query.equals(((SearchNodeId) other).query);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + query.hashCode();
    }
}
