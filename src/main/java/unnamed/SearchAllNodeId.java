package unnamed;

/** A search for query in every folder (the all-folders view). */
public final class SearchAllNodeId extends SearchNodeId {
    public SearchAllNodeId(String path, String query) {
        super(AllNodeId.ROOT_ID, path, query);
    }
}
