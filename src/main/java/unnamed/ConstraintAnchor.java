/*
 * One connection point of a constraint node, which can attach to a target anchor with an offset.
 * Each connection is recorded on both sides: this anchor keeps its target, and the target keeps
 * this anchor in its dependents set until reset removes it. canConnect decides which anchor types
 * may pair, getResolvedOffset picks the plain or resolved offset by visibility, and addToSolver
 * passes the dependents' owners to the solver update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public final ConstraintNode owner;
    public final int type;
    public ConstraintAnchor target;
    /**
     * Anchors whose target is this one; the set is created on first connection and set back to
     * null when it becomes empty.
     */
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no resolved offset is set.
     */
    public int resolvedOffset = Integer.MIN_VALUE;
    public int margin;
    public boolean hasMargin;
    public RenderNode solverVariable;

    public ConstraintAnchor(ConstraintNode constraintNode, int i) {
        super();
        this.owner = constraintNode;
        this.type = i;
    }

    /**
     * Connects with no resolved offset and without forcing, so canConnect must approve the pair.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i) {
        connectWith(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * A null target just disconnects and returns true, and z skips the canConnect check. When the
     * pair is refused nothing changes and the method returns false.
     */
    public final boolean connectWith(ConstraintAnchor constraintAnchor, int i, int i2, boolean z) {
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (z || canConnect(constraintAnchor)) {
            this.target = constraintAnchor;
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.offset = i;
            this.resolvedOffset = i2;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands the owner of each dependent anchor to the solver update, in HashSet iteration order.
     */
    public final void addToSolver(int i, LinearSystem system, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                AccessRequestUpdater.updateSolver(((ConstraintAnchor) it.next()).owner, i, arrayList, system);
            }
        }
    }

    /**
     * The margin counts only after setMargin has been called; otherwise this returns 0.
     */
    public final int getMargin() {
        boolean z = this.hasMargin;
        int i = 0;
        if (z) {
            i = this.margin;
        }
        return i;
    }

    /**
     * A gone owner (visibility 8) contributes no offset. The resolved offset is used only when it
     * is set and the target's owner is gone: with offset 16 and resolvedOffset 4, a gone target
     * gives 4 and a visible target gives 16.
     */
    public final int getResolvedOffset() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.resolvedOffset != Integer.MIN_VALUE) {
            ConstraintAnchor constraintAnchor = this.target;
            if (!(constraintAnchor == null || constraintAnchor.owner.visibility != 8)) {
                return this.resolvedOffset;
            }
        }
        return this.offset;
    }

    /**
     * Returns one of the owner's four side anchors, chosen by this anchor's type index; indexes 0
     * and 5 to 8 have none and return null.
     */
    public final ConstraintAnchor getSideAnchor() {
        switch(Config.getTypeIndex(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.leftAnchor;
            case 2:
                return this.owner.rightAnchor;
            case 3:
                return this.owner.topAnchor;
            case 4:
                return this.owner.bottomAnchor;
            default:
                throw new AssertionError(Config.typeName(this.type));
        }
    }

    /**
     * True when any dependent's side anchor is itself connected.
     */
    public final boolean hasDependentsConnected() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Anchors of the same type may always pair, except type 6, which needs both owners to have a
     * baseline. Otherwise the result depends on this anchor's type index and the other anchor's
     * raw type, and Guideline owners accept one extra type. For example, index 1 may pair with raw
     * type 2 or 4, and with type 8 only when the other owner is a Guideline.
     */
    public final boolean canConnect(ConstraintAnchor anchor) {
        boolean z = false;
        if (anchor == null) {
            return false;
        }
        int i = this.type;
        ConstraintNode component1 = anchor.owner;
        int i2 = anchor.type;
        if (i2 == i) {
            return i != 6 || component1.hasBaseline && this.owner.hasBaseline;
        }
        switch (Config.getTypeIndex(i)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean z2 = i2 == 2 || i2 == 4;
                if (!(component1 instanceof Guideline)) {
                    return z2;
                }
                if (!z2 && i2 != 8) {
                    return z;
                }
                return true;
            case 2:
            case 4:
                boolean z3 = i2 == 3 || i2 == 5;
                if (!(component1 instanceof Guideline)) {
                    return z3;
                }
                if (!z3 && i2 != 9) {
                    return z;
                }
                return true;
            case 5:
                return i2 != 2 && i2 != 4;
            case 6:
                if (i2 == 6 || i2 == 8 || i2 == 9) {
                    return z;
                }
                return true;
            default:
                throw new AssertionError(Config.typeName(this.type));
        }
    }

    /**
     * Removes this anchor from the target's dependents and drops the target's set once it is
     * empty, then clears this anchor's own dependents, offsets and margin. Anchors that pointed at
     * this one still keep it as their target.
     */
    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * Reuses the existing solver variable when there is one instead of allocating a new one.
     */
    public final void resetSolverVariable() {
        RenderNode solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new RenderNode(1);
        } else {
            solverVariable.reset();
        }
    }

    public final void setMargin(int i) {
        this.margin = i;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        // Joins the owner's debug name and the anchor type's name.
        return this.owner.debugName + ":" + Config.typeName(this.type);
    }
}
