package unnamed;

/**
 * Names one node (a folder or file path) inside a folder.
 */
public class NodeId {
    public final long folderId;
    public final String path;

    public NodeId(long folderId, String path) {
        this.folderId = folderId;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        NodeId id = (NodeId) other;
        return folderId == id.folderId && (path == null ? id.path == null : path.equals(id.path));
    }

    @Override
    public int hashCode() {
        return Long.hashCode(folderId) * 31 + (path == null ? 0 : path.hashCode());
    }

    @Override
    public String toString() {
        return folderId + ":" + path;
    }
}
