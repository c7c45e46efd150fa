package unnamed;

/** Hears of a TreeNode of the folder browser: a new listing, or entries changed in place. */
public interface NodeListener {
    void onNodeChanged(TreeNode node);

    void onEntriesChanged(RepositoryResult[] entries);
}
