package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A folder's files changed place (its path moved, or its file list loaded): the listed nodes of
 * that folder that are in use load their listing again.
 */
public final class FolderIdJob implements Function0<Object> {
    public final NodeTree tree;
    public final long folderId;

    public FolderIdJob(NodeTree tree, long folderId) {
        this.tree = tree;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke() {
        ArrayList<Object> nodes;
        synchronized (tree.nodes) {
            nodes = new ArrayList<>(tree.nodes.map.values());
        }
        for (Object value : nodes) {
            TreeNode node = (TreeNode) value;
            if (node.getNode().folderId == folderId && node.active) {
                node.start();
            }
        }
        return Unit.INSTANCE;
    }
}
