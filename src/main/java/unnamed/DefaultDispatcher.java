package unnamed;

/** The app's node tree: the folder browser's listed nodes, and the one selected. */
public final class DefaultDispatcher extends NodeTree {
    public static final DefaultDispatcher instance = new DefaultDispatcher();
    public static final DefaultDispatcher nodeTree = instance;
}
