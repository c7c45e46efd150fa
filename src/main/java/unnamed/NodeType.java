package unnamed;

/** What a file list shows: the files of a sync folder. */
public enum NodeType {
    SYNC
}
