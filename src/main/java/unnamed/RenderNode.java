/*
 * A reusable node that collects Renderable children in a growable array and processes them in
 * batches. advance stores the progress and calls advanceWith on each child, and notifyChildren
 * calls notifyWith on each with a given renderable; both then empty the list. Nodes sort by their
 * order field, and reset returns a node to starting values for reuse.
 */
package unnamed;

import java.util.Arrays;

public final class RenderNode implements Comparable {
    public boolean dirty;
    public final float[] endMatrix;
    public boolean running;
    public final float[] startMatrix;
    /**
     * Stays -1 until assigned, and compareTo sorts ascending by it.
     */
    public int order = -1;
    public int lastIndex = -1;
    public int state = 0;
    public float progress;
    public int phase;
    public Renderable[] children = new Renderable[16];
    public int childCount = 0;
    public int pendingCount = 0;

    public RenderNode(int phase) {
        this.endMatrix = new float[9];
        this.startMatrix = new float[9];
        this.running = false;
        this.phase = phase;
    }

    /**
     * Adds by identity and ignores a child already present, so each add scans the current
     * children.
     */
    public final void addChild(Renderable renderable) {
        int index = 0;
        while (true) {
            int count = this.childCount;
            if (index >= count) {
                Renderable[] renderableArr = this.children;
                // Capacity doubles when full, 16 to 32 to 64, and the existing entries are copied
                // over.
                if (count >= renderableArr.length) {
                    this.children = Arrays.copyOf(renderableArr, renderableArr.length * 2);
                }
                this.children[this.childCount] = renderable;
                this.childCount++;
                return;
            } else if (this.children[index] == renderable) {
                return;
            } else {
                index++;
            }
        }
    }

    /**
     * Removes only the first identical entry and shifts later ones left, so relative order is
     * kept; an absent child leaves the list unchanged.
     */
    public final void removeChild(Renderable renderable) {
        int count = this.childCount;
        for (int index = 0; index < count; index++) {
            if (this.children[index] == renderable) {
                for (int j = index; j < count - 1; j++) {
                    Renderable[] renderableArr = this.children;
                    renderableArr[j] = renderableArr[j + 1];
                }
                this.childCount--;
                return;
            }
        }
    }

    public final void reset() {
        // reset sets phase to 5 whatever value the constructor was given, and nulls the used slots
        // before zeroing the count.
        this.phase = 5;
        this.state = 0;
        this.order = -1;
        this.lastIndex = -1;
        this.progress = 0.0f;
        this.running = false;
        int count = this.childCount;
        for (int index = 0; index < count; index++) {
            this.children[index] = null;
        }
        this.childCount = 0;
        this.pendingCount = 0;
        this.dirty = false;
        Arrays.fill(this.endMatrix, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        RenderNode renderNode = (RenderNode) obj;
        // Subtraction gives the sign: order 2 against order 5 returns -3, placing the first node
        // earlier.
        return this.order - renderNode.order;
    }

    public final void advance(ConstraintSystem constraintSystem, float f) {
        this.progress = f;
        this.running = true;
        int count = this.childCount;
        this.lastIndex = -1;
        for (int index = 0; index < count; index++) {
            // Each child receives this node and false. childCount is then 0, so a second advance
            // with no new addChild calls visits nothing.
            this.children[index].advanceWith(constraintSystem, this, false);
        }
        this.childCount = 0;
    }

    public final void notifyChildren(ConstraintSystem constraintSystem, Renderable renderable) {
        int count = this.childCount;
        for (int index = 0; index < count; index++) {
            this.children[index].notifyWith(constraintSystem, renderable, false);
        }
        this.childCount = 0;
    }

    @Override
    public final String toString() {
        // Prints only the order, for example "-1" for a fresh node.
        return "" + this.order;
    }
}
