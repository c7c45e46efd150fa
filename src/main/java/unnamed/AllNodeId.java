package unnamed;

/** A path in the all-folders view (the sync root's id). */
public class AllNodeId extends NodeId {
    public static final long ROOT_ID = 456737464L;

    public AllNodeId(String path) {
        super(ROOT_ID, path);
    }
}
