/*
 * Base for widget containers that keeps padding, measured size and modes, and measures each child
 * through a WidgetMeasurer. measureChild finds a measurer by walking up the parent chain, fills
 * the shared measureState with the requested behaviours and specs, lets the measurer compute, then
 * copies width, height and baseline back onto the child.
 */
package unnamed;

public abstract class ConstraintWidgetContainerBase extends ConstraintWidgetBase {
    public int leftPadding = 0;
    public int topPadding = 0;
    public int rightPadding = 0;
    public int bottomPadding = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public boolean needsLayout = false;
    public int widthMode = 0;
    public int heightMode = 0;
    /**
     * One MeasureState is reused for every child, so its values hold only for the measurement in
     * progress.
     */
    public final MeasureState measureState = new MeasureState();
    public WidgetMeasurer measurer = null;

    public abstract void measureContent(int i, int i2, int i3, int i4);

    /**
     * Flags each non-null child in children[0..childCount) as needing an update; null slots are
     * skipped.
     */
    @Override
    public final void markChildren() {
        for (int i = 0; i < childCount; i++) {
            Child constraintWidget = this.children[i];
            if (constraintWidget != null) {
                constraintWidget.needsUpdate = true;
            }
        }
    }

    public final void measureChild(Child constraintWidget, SizeBehaviour dimension, int i, SizeBehaviour dimension2, int i2) {
        WidgetMeasurer measurer;
        // Borrow the measurer from the parent container when none is set
        Child parentWidget = this.parent;
        // A measurer must be set on this container or some ancestor before measuring; the one
        // found is kept in this.measurer, so later calls skip the walk.
        while (true) {
            measurer = this.measurer;
            if (measurer != null) {
                break;
            }
            if (parentWidget == null) {
                break;
            }
            // Each pass copies the measurer of the next ancestor up, so a null there moves on to
            // that ancestor's parent.
            this.measurer = ((ChildContainer) parentWidget).measurer;
            parentWidget = ((ChildContainer) parentWidget).parent;
        }
        // Inputs are written into the shared state before the measurer runs, and its results are
        // read back from the same object.
        MeasureState measureState = this.measureState;
        measureState.width = dimension;
        measureState.height = dimension2;
        measureState.widthSpec = i;
        measureState.heightSpec = i2;
        ((androidx.constraintlayout.widget.b) measurer).b(constraintWidget, measureState);
        // Results go through the child's setters, while hasBaseline is copied as a plain field.
        constraintWidget.setWidth(measureState.measuredWidth);
        constraintWidget.setHeight(measureState.measuredHeight);
        constraintWidget.hasBaseline = measureState.hasBaseline;
        constraintWidget.setBaseline(measureState.baseline);
    }
}
