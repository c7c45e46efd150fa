/*
 * A trie node keyed by int. add walks down from position i, uses value.keyFor to pick or create
 * the child at each level, and stores value in the last child reached.
 */
package unnamed;

import android.util.SparseArray;

public final class RouteNode {
    public final SparseArray children;
    public KeyFunction value;

    public RouteNode(int initialCapacity) {
        this.children = new SparseArray(initialCapacity);
    }

    public final void add(KeyFunction value, int i, int size) {
        RouteNode get;
        int keyFor = value.keyFor(i);
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            get = null;
        } else {
            get = (RouteNode) sparseArray.get(keyFor);
        }
        if (get == null) {
            get = new RouteNode(1);
            this.children.put(value.keyFor(i), get);
        }
        // The recursion covers positions i through size inclusive, so add(v, 0, 2) descends three
        // levels using keyFor(0), keyFor(1) and keyFor(2).
        if (size > i) {
            get.add(value, i + 1, size);
        } else {
            get.value = value;
        }
    }
}
