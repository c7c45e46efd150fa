package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The nodes of a NodeTree by NodeId, least recently used first; beyond MAX_SIZE the oldest ones
 * that no screen listens to are stopped and dropped. Kind 0 is the node cache.
 */
public final class NodeMap {
    public static final int MAX_SIZE = 16;
    public final int kind;
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);
    public int size;

    public NodeMap(int kind) {
        this.kind = kind;
    }

    /** Each node counts one. */
    public static int weigh(Object key, Object node) {
        return 1;
    }

    public synchronized Object get(Object key) {
        return key == null ? null : map.get(key);
    }

    public void trimToSize() {
        synchronized (this) {
            Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
            while (size > MAX_SIZE && it.hasNext()) {
                Map.Entry<Object, Object> entry = it.next();
                TreeNode node = (TreeNode) entry.getValue();
                if (!node.listeners.isEmpty()) {
                    continue;
                }
                it.remove();
                size -= weigh(entry.getKey(), node);
                node.stop();
            }
        }
    }

    /** Drops what is beyond the size once a listener went away. */
    public void purge() {
        trimToSize();
    }
}
