/*
 * Collects per-type EdgeInsets in a nine-slot array and applies them through subclass hooks.
 * Callers store insets with setConstraint, whose type is a bit mask, and then call
 * applyConstraints. Slots 0 and 1 are combined and passed to setBorder, with a missing slot taken
 * from the layoutHelper insets. Slots 4, 5 and 6 each go to their own hook when set. Before any
 * setConstraint call the array is null and applyConstraints does nothing.
 */
package unnamed;

public abstract class ConstraintSetBase {

    public final WindowInsetsCompat layoutHelper;
    /**
     * Allocated on the first setConstraint call; slot i holds the insets for bit 1 << i.
     */
    public EdgeInsets[] constraints;

    public ConstraintSetBase(WindowInsetsCompat layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public abstract WindowInsetsCompat getFactory();

    public abstract void setEdge(EdgeInsets constraint);

    public abstract void setBorder(EdgeInsets constraint);

    public ConstraintSetBase() {
        this(new WindowInsetsCompat());
    }

    /**
     * Every set bit from 1 to 256 in type gets the same insets; for example, type 5 (bits 1 and 4)
     * fills slots 0 and 2. Bits above 256 are ignored, and a later call overwrites earlier slots.
     */
    public void setConstraint(int type, EdgeInsets constraint) {
        if (constraints == null) {
            constraints = new EdgeInsets[9];
        }
        int bit = 1;
        while (bit <= 256) {
            int mask = type & bit;
            if (mask != 0) {
                int index;
                switch (bit) {
                    case 1:
                        index = 0;
                        break;
                    case 2:
                        index = 1;
                        break;
                    case 4:
                        index = 2;
                        break;
                    case 8:
                        index = 3;
                        break;
                    case 16:
                        index = 4;
                        break;
                    case 32:
                        index = 5;
                        break;
                    case 64:
                        index = 6;
                        break;
                    case 128:
                        index = 7;
                        break;
                    case 256:
                        index = 8;
                        break;
                    default:
                        throw new IllegalArgumentException(Strings.format(bit, "type needs to be >= FIRST and <= LAST, type="));
                }
                constraints[index] = constraint;
            }
            bit <<= 1;
        }
    }

    public final void applyConstraints() {
        if (constraints != null) {
            EdgeInsets top = constraints[0];
            EdgeInsets bottom = constraints[1];
            WindowInsetsCompat factory = layoutHelper;
            // Missing entries fall back to the values held by the insets source
            EdgeInsets right = bottom == null ? factory.impl.getInsets(2) : bottom;
            // A stored slot always wins over the source's insets of type 1 or type 2.
            EdgeInsets border = EdgeInsets.combine(top == null ? factory.impl.getInsets(1) : top, right);
            setBorder(border);
            EdgeInsets edge = constraints[4];
            if (edge != null) {
                setFourthConstraint(edge);
            }

            EdgeInsets constraint = constraints[5];
            if (constraint != null) {
                setFifthConstraint(constraint);
            }
            EdgeInsets constraint2 = constraints[6];
            if (constraint2 != null) {
                setSixthConstraint(constraint2);
            }
        }
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void setFifthConstraint(EdgeInsets edge) {
    }

    public void setFourthConstraint(EdgeInsets edge) {
    }

    public void setSixthConstraint(EdgeInsets edge) {
    }
}
