/*
 * Stores nodes in a NodeMap by NodeId and tracks one selected id. Adding a listener registers it
 * on its node under the node's lock, refreshes the node, and moves the selection to that node
 * after deselecting the old one. Removing a listener unregisters it and then purges the map.
 */
package unnamed;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class NodeTree {

	public static final SparseArray registry;

	public NodeId selectedId;

	public final NodeMap nodes = new NodeMap(0);

	static {
		CoroutineUtils.registerTag("Tree");
		registry = new SparseArray<>();
	}

	public final TreeNode getNode(NodeId id) {
		// A null id gives null without reading the map.
		return id != null ? (TreeNode) this.nodes.get(id) : null;
	}

	public final TreeNode findNode(NodeId id, KClass matcher) {
		TreeNode treeNode = null;
		// A null id, or a stored value that is not a TreeNode, gives null.
		if (id != null) {
			Object object = this.nodes.get(id);
			if (object instanceof TreeNode) {
				treeNode = (TreeNode)object;
			}
		}

		return treeNode;
	}

	public final void addListener(NodeId id, NodeListener listener) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(listener, "listener");
		TreeNode node = this.getNode(id);
		if (!(node instanceof TreeNode)) {
			node = null;
		}

		if (node != null) {
			// Listener list changes are made under the node's own lock. The refresh and the
			// selection change happen after the lock is released.
			synchronized (node.lock) {
				node.listeners.add(listener);
			}

			node.refresh();
			// The old node is told first, then the id is replaced and the new node is told. So
			// adding on the already selected id deselects and then reselects the same node.
			if (selectedId != null) {
				TreeNode previousNode = getNode(selectedId);
				if (previousNode != null) {
					previousNode.onDeselected();
				}
			}

			this.selectedId = id;
			TreeNode selectedNode = this.getNode(id);
			if (selectedNode != null) {
				selectedNode.onSelected();
			}
		}
	}

	public final void removeListener(NodeId id, NodeListener listener) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(listener, "listener");
		TreeNode node = this.getNode(id);
		if (!(node instanceof TreeNode)) {
			node = null;
		}

		if (node != null) {
			synchronized (node.lock) {
				node.listeners.remove(listener);
			}
		}

		// The map is purged after every removal, even when the id had no node.
		nodes.purge();
	}
}
