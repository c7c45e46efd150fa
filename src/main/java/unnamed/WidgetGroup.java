/*
 * Constraint node that keeps its child nodes in an array that doubles when full, e.g. adding a
 * fifth child grows it from 4 slots to 8. collectChildren adds each child to the collector's
 * widgets once and then passes each one to AccessRequestUpdater.collect. copy rebuilds the
 * children by mapping the source node's children through the given map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintNode {
    public ConstraintNode[] children = new ConstraintNode[4];
    public int childCount = 0;

    public final void addChild(ConstraintNode constraintNode) {
        // Null and the group itself are skipped; duplicates are not checked, so adding the same
        // node twice stores it twice.
        if (constraintNode != this && constraintNode != null) {
            int i = this.childCount + 1;
            ConstraintNode[] constraintNodeArr = this.children;
            if (i > constraintNodeArr.length) {
                this.children = Arrays.copyOf(constraintNodeArr, constraintNodeArr.length * 2);
            }
            ConstraintNode[] constraintNodeArr2 = this.children;
            int i2 = this.childCount;
            constraintNodeArr2[i2] = constraintNode;
            this.childCount = i2 + 1;
        }
    }

    public final void collectChildren(int i, ChildCollector childCollector, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintNode constraintNode = this.children[i2];
            // The contains check keeps a child already in the collector from being added again.
            if (!childCollector.widgets.contains(constraintNode)) {
                childCollector.widgets.add(constraintNode);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            AccessRequestUpdater.collect(this.children[i3], i, arrayList, childCollector);
        }
    }

    // Hook for subclasses; does nothing here.
    public void resetLayout() {
    }

    @Override
    public void copy(ConstraintNode constraintNode, HashMap hashMap) {
        super.copy(constraintNode, hashMap);
        WidgetGroup widgetGroup = (WidgetGroup) constraintNode;
        // The count is reset before mapping; a child with no entry in the map comes back null from
        // the map and is skipped by addChild.
        this.childCount = 0;
        int i = widgetGroup.childCount;
        for (int i2 = 0; i2 < i; i2++) {
            addChild((ConstraintNode) hashMap.get(widgetGroup.children[i2]));
        }
    }
}
