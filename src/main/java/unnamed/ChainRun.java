/*
 * Builds one line of a Flow container's wrapped layout. add accumulates a run of displayed widgets
 * starting at mStartIndex, summing their main-axis sizes with gaps and tracking the widget that is
 * largest across the line. measureMatchConstraints splits given space among match-constraint
 * widgets and recomputes those totals. createConstraints resets each widget's anchors and links
 * them into a chain between the run's four anchors, aligning the rest against the largest widget.
 * Orientation 0 lays the run out horizontally and any other value vertically; mStartIndex and
 * mCount select a slice of the container's mDisplayedWidgets, and the loops stop at
 * mDisplayedWidgetsCount.
 */
package unnamed;

public final class ChainRun {
    public final Flow mContainer;
    /**
     * Widget with the largest cross-axis size so far (height for horizontal runs, width for
     * vertical ones); the other widgets align against it, and it stays null until the first add.
     */
    public ConstraintWidget mBiggest;
    public int mBiggestDimension;
    public int mPaddingLeft;
    public int mPaddingTop;
    public int mPaddingRight;
    public int mPaddingBottom;
    /**
     * For horizontal runs this is the sum of widths plus one gap per widget not of visibility 8;
     * for vertical runs it is the width of mBiggest. mHeight mirrors this with the axes swapped.
     */
    public int mWidth;
    public int mHeight;
    /**
     * First index of this run in the container's mDisplayedWidgets; the mCount widgets from there
     * belong to it.
     */
    public int mStartIndex;
    public int mCount;
    /**
     * Widgets added with MATCH_CONSTRAINT on the main axis; their size counts as 0 until
     * measureMatchConstraints divides space among them.
     */
    public int mMatchConstraintCount;
    /**
     * Size limit passed to the container's getWidgetWidth and getWidgetHeight.
     */
    public int mMax;
    public int mOrientation;
    /**
     * Anchors that the chain ends and the biggest widget attach to; when chainIndex > 0,
     * createConstraints also links the owner of mTop (or mLeft) back to the biggest widget.
     */
    public ConstraintAnchor mLeft;
    public ConstraintAnchor mTop;
    public ConstraintAnchor mRight;
    public ConstraintAnchor mBottom;

    /**
     * Paddings come from the container, the left and right ones from its resolved values; setup
     * can later replace them along with the anchors.
     */
    public ChainRun(Flow container, int orientation, ConstraintAnchor left, ConstraintAnchor top, ConstraintAnchor right, ConstraintAnchor bottom, int max) {
        this.mContainer = container;
        this.mBiggest = null;
        this.mBiggestDimension = 0;
        this.mWidth = 0;
        this.mHeight = 0;
        this.mStartIndex = 0;
        this.mCount = 0;
        this.mMatchConstraintCount = 0;
        this.mMax = 0;
        this.mOrientation = orientation;
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
        this.mPaddingLeft = container.mResolvedPaddingLeft;
        this.mPaddingTop = container.mPaddingTop;
        this.mPaddingRight = container.mResolvedPaddingRight;
        this.mPaddingBottom = container.mPaddingBottom;
        this.mMax = max;
    }

    /**
     * Appends the next widget: its main-axis size plus the gap (skipped for visibility 8) grows
     * the total, and a strictly larger cross size makes it mBiggest, so ties keep the earlier
     * widget. Example, horizontal with gap 8: widths 40 and 60 give mWidth 40+8+60+8 = 116, which
     * getWidth reports as 108.
     */
    public final void add(ConstraintWidget widget) {
        if (this.mOrientation == 0) {
            int width = this.mContainer.getWidgetWidth(widget, this.mMax);
            if (widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT) {
                this.mMatchConstraintCount++;
                // Counted as 0 for now; measureMatchConstraints later gives it its share of the
                // space.
                width = 0;
            }
            this.mWidth = width + (widget.mVisibility != 8 ? this.mContainer.mHorizontalGap : 0) + this.mWidth;
            int height = this.mContainer.getWidgetHeight(widget, this.mMax);
            if (this.mBiggest == null || this.mBiggestDimension < height) {
                this.mBiggest = widget;
                this.mBiggestDimension = height;
                // The run's cross size is the biggest widget's size, not a sum.
                this.mHeight = height;
            }
        } else {
            int width = this.mContainer.getWidgetWidth(widget, this.mMax);
            int height = this.mContainer.getWidgetHeight(widget, this.mMax);
            if (widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                this.mMatchConstraintCount++;
                height = 0;
            }
            this.mHeight = height + (widget.mVisibility != 8 ? this.mContainer.mVerticalGap : 0) + this.mHeight;
            if (this.mBiggest == null || this.mBiggestDimension < width) {
                this.mBiggest = widget;
                this.mBiggestDimension = width;
                this.mWidth = width;
            }
        }
        // Counted whatever the visibility, so mCount is the slice length in mDisplayedWidgets.
        this.mCount++;
    }

    /**
     * Rewires this run's widgets. chainIndex is the line's position with 0 first, isLastChain
     * marks the final line, and isInRtl reverses placement order in horizontal runs and mirrors
     * horizontal attachment in vertical ones.
     */
    public final void createConstraints(int chainIndex, boolean isInRtl, boolean isLastChain) {
        int count = this.mCount;
        // Anchors are reset for the whole slice before the early return, so an empty run, or one
        // with no mBiggest, still leaves its widgets unconstrained.
        for (int i = 0; i < count && this.mStartIndex + i < this.mContainer.mDisplayedWidgetsCount; i++) {
            ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + i];
            if (widget != null) {
                widget.resetAnchors();
            }
        }
        if (count == 0 || this.mBiggest == null) {
            return;
        }
        // the only chain of the layout is placed against the container's own anchors
        boolean singleChain = isLastChain && chainIndex == 0;
        // Placement positions i (reversed in RTL) of the first and last widgets with visibility 0,
        // or -1 if there are none; they decide where the gone margins go.
        int firstVisible = -1;
        int lastVisible = -1;
        for (int i = 0; i < count; i++) {
            int index = isInRtl ? (count - 1) - i : i;
            if (this.mStartIndex + index >= this.mContainer.mDisplayedWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + index];
            if (widget != null && widget.mVisibility == 0) {
                if (firstVisible == -1) {
                    firstVisible = i;
                }
                lastVisible = i;
            }
        }
        if (this.mOrientation == 0) {
            // Horizontal run: the biggest widget carries the line's vertical placement and chain
            // style. Example: padding top 10, vertical gap 5 and chainIndex 1 give its top a
            // margin of 15.
            ConstraintWidget biggest = this.mBiggest;
            biggest.mVerticalChainStyle = this.mContainer.mVerticalStyle;
            int padding = this.mPaddingTop;
            if (chainIndex > 0) {
                padding += this.mContainer.mVerticalGap;
            }
            ConstraintAnchor biggestTop = biggest.mTop;
            biggestTop.connect(this.mTop, padding);
            ConstraintAnchor biggestBottom = biggest.mBottom;
            if (isLastChain) {
                biggestBottom.connect(this.mBottom, this.mPaddingBottom);
            }
            if (chainIndex > 0) {
                // For later lines, the owner of mTop gets its bottom linked back to this line's
                // biggest top, so the lines are joined both ways vertically.
                this.mTop.mOwner.mBottom.connect(biggestTop, 0);
            }
            // with baseline alignment, use the first widget that has a baseline when the biggest has none
            ConstraintWidget baselineWidget = biggest;
            if (this.mContainer.mVerticalAlign == 3 && !biggest.hasBaseline) {
                for (int i = 0; i < count; i++) {
                    int index = isInRtl ? (count - 1) - i : i;
                    if (this.mStartIndex + index >= this.mContainer.mDisplayedWidgetsCount) {
                        break;
                    }
                    ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + index];
                    if (widget.hasBaseline) {
                        baselineWidget = widget;
                        break;
                    }
                }
            }
            ConstraintWidget previous = null;
            for (int i = 0; i < count; i++) {
                // i is the placement position and index is the position within the run; in RTL, i
                // 0 is the run's last widget, so whichever widget is placed first attaches to
                // mLeft and the one placed last attaches to mRight.
                int index = isInRtl ? (count - 1) - i : i;
                if (this.mStartIndex + index >= this.mContainer.mDisplayedWidgetsCount) {
                    return;
                }
                ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + index];
                if (widget != null) {
                    ConstraintAnchor widgetLeft = widget.mLeft;
                    if (i == 0) {
                        widget.connect(widgetLeft, this.mLeft, this.mPaddingLeft);
                    }
                    // The run's first widget by index, which is placed last in RTL, holds the
                    // chain style and bias. mStartIndex 0 uses the first-line overrides, otherwise
                    // the last line uses the last-line overrides, each only when its style is not
                    // -1; in RTL the bias is mirrored, so 0.3 becomes 0.7.
                    if (index == 0) {
                        int style = this.mContainer.mHorizontalStyle;
                        float bias = isInRtl ? 1.0f - this.mContainer.mHorizontalBias : this.mContainer.mHorizontalBias;
                        if (this.mStartIndex == 0 && this.mContainer.mFirstHorizontalStyle != -1) {
                            style = this.mContainer.mFirstHorizontalStyle;
                            bias = isInRtl ? 1.0f - this.mContainer.mFirstHorizontalBias : this.mContainer.mFirstHorizontalBias;
                        } else if (isLastChain && this.mContainer.mLastHorizontalStyle != -1) {
                            style = this.mContainer.mLastHorizontalStyle;
                            bias = isInRtl ? 1.0f - this.mContainer.mLastHorizontalBias : this.mContainer.mLastHorizontalBias;
                        }
                        widget.mHorizontalChainStyle = style;
                        widget.mHorizontalBiasPercent = bias;
                    }
                    if (i == count - 1) {
                        widget.connect(widget.mRight, this.mRight, this.mPaddingRight);
                    }
                    if (previous != null) {
                        // Neighbours are linked both ways, left to previous right with the gap and
                        // previous right back to left, which is what chains them.
                        ConstraintAnchor previousRight = previous.mRight;
                        widgetLeft.connect(previousRight, this.mContainer.mHorizontalGap);
                        // Gone margins take the paddings: when the first visible widget has a
                        // predecessor, its left gets padding left, and the last visible widget's
                        // right gets padding right, set one step later when i is lastVisible + 1
                        // and previous is that widget.
                        if (i == firstVisible) {
                            if (widgetLeft.isConnected()) {
                                widgetLeft.mGoneMargin = this.mPaddingLeft;
                            }
                        }
                        previousRight.connect(widgetLeft, 0);
                        if (i == lastVisible + 1) {
                            if (previousRight.isConnected()) {
                                previousRight.mGoneMargin = this.mPaddingRight;
                            }
                        }
                    }
                    // Cross-axis alignment for every widget except the biggest: align 3 with
                    // baselines on both sides ties the baseline to baselineWidget. Otherwise align
                    // 0 ties tops to the biggest, 1 ties bottoms, and any other value ties both,
                    // using the container anchors and paddings when this is the only line.
                    if (widget != biggest) {
                        int align = this.mContainer.mVerticalAlign;
                        if (align == 3 && baselineWidget.hasBaseline && widget != baselineWidget && widget.hasBaseline) {
                            widget.mBaseline.connect(baselineWidget.mBaseline, 0);
                        } else {
                            ConstraintAnchor widgetTop = widget.mTop;
                            if (align != 0) {
                                ConstraintAnchor widgetBottom = widget.mBottom;
                                if (align != 1) {
                                    if (singleChain) {
                                        widgetTop.connect(this.mTop, this.mPaddingTop);
                                        widgetBottom.connect(this.mBottom, this.mPaddingBottom);
                                    } else {
                                        widgetTop.connect(biggestTop, 0);
                                        widgetBottom.connect(biggestBottom, 0);
                                    }
                                } else {
                                    widgetBottom.connect(biggestBottom, 0);
                                }
                            } else {
                                widgetTop.connect(biggestTop, 0);
                            }
                        }
                    }
                    previous = widget;
                }
            }
            return;
        }
        // Vertical run: mirrors the horizontal case, with the biggest widget carrying the line's
        // horizontal chain style and position. In RTL, left and right are swapped, so the line
        // starts at mRight and later lines link from the owner of mRight.
        ConstraintWidget biggest = this.mBiggest;
        biggest.mHorizontalChainStyle = this.mContainer.mHorizontalStyle;
        int padding = this.mPaddingLeft;
        if (chainIndex > 0) {
            padding += this.mContainer.mHorizontalGap;
        }
        ConstraintAnchor biggestLeft = biggest.mLeft;
        ConstraintAnchor biggestRight = biggest.mRight;
        if (isInRtl) {
            biggestRight.connect(this.mRight, padding);
            if (isLastChain) {
                biggestLeft.connect(this.mLeft, this.mPaddingRight);
            }
            if (chainIndex > 0) {
                this.mRight.mOwner.mLeft.connect(biggestRight, 0);
            }
        } else {
            biggestLeft.connect(this.mLeft, padding);
            if (isLastChain) {
                biggestRight.connect(this.mRight, this.mPaddingRight);
            }
            if (chainIndex > 0) {
                this.mLeft.mOwner.mRight.connect(biggestLeft, 0);
            }
        }
        ConstraintWidget previous = null;
        for (int i = 0; i < count; i++) {
            // Vertical runs are always walked top to bottom; index is absolute in
            // mDisplayedWidgets.
            int index = this.mStartIndex + i;
            if (index >= this.mContainer.mDisplayedWidgetsCount) {
                return;
            }
            ConstraintWidget widget = this.mContainer.mDisplayedWidgets[index];
            if (widget != null) {
                ConstraintAnchor widgetTop = widget.mTop;
                if (i == 0) {
                    widget.connect(widgetTop, this.mTop, this.mPaddingTop);
                    // The style and bias are chosen as in horizontal runs, but without RTL
                    // mirroring.
                    int style = this.mContainer.mVerticalStyle;
                    float bias = this.mContainer.mVerticalBias;
                    if (this.mStartIndex == 0 && this.mContainer.mFirstVerticalStyle != -1) {
                        style = this.mContainer.mFirstVerticalStyle;
                        bias = this.mContainer.mFirstVerticalBias;
                    } else if (isLastChain && this.mContainer.mLastVerticalStyle != -1) {
                        style = this.mContainer.mLastVerticalStyle;
                        bias = this.mContainer.mLastVerticalBias;
                    }
                    widget.mVerticalChainStyle = style;
                    widget.mVerticalBiasPercent = bias;
                }
                if (i == count - 1) {
                    widget.connect(widget.mBottom, this.mBottom, this.mPaddingBottom);
                }
                if (previous != null) {
                    ConstraintAnchor previousBottom = previous.mBottom;
                    // Two-way link between vertically adjacent widgets, with gone margins set from
                    // top and bottom padding as in the horizontal case.
                    widgetTop.connect(previousBottom, this.mContainer.mVerticalGap);
                    if (i == firstVisible) {
                        if (widgetTop.isConnected()) {
                            widgetTop.mGoneMargin = this.mPaddingTop;
                        }
                    }
                    previousBottom.connect(widgetTop, 0);
                    if (i == lastVisible + 1) {
                        if (previousBottom.isConnected()) {
                            previousBottom.mGoneMargin = this.mPaddingBottom;
                        }
                    }
                }
                if (widget != biggest) {
                    ConstraintAnchor widgetRight = widget.mRight;
                    ConstraintAnchor widgetLeft = widget.mLeft;
                    // align 0 ties the start edges (right in RTL, left otherwise), 1 ties the end
                    // edges, and 2 ties both; in LTR a single line's align 2 uses the container
                    // anchors and paddings instead. Any other value adds no horizontal constraint.
                    int align = this.mContainer.mHorizontalAlign;
                    if (isInRtl) {
                        if (align != 0) {
                            if (align != 1) {
                                if (align == 2) {
                                    widgetLeft.connect(biggestLeft, 0);
                                    widgetRight.connect(biggestRight, 0);
                                }
                            } else {
                                widgetLeft.connect(biggestLeft, 0);
                            }
                        } else {
                            widgetRight.connect(biggestRight, 0);
                        }
                    } else {
                        if (align != 0) {
                            if (align != 1) {
                                if (align == 2) {
                                    if (singleChain) {
                                        widgetLeft.connect(this.mLeft, this.mPaddingLeft);
                                        widgetRight.connect(this.mRight, this.mPaddingRight);
                                    } else {
                                        widgetLeft.connect(biggestLeft, 0);
                                        widgetRight.connect(biggestRight, 0);
                                    }
                                }
                            } else {
                                widgetRight.connect(biggestRight, 0);
                            }
                        } else {
                            widgetLeft.connect(biggestLeft, 0);
                        }
                    }
                }
                previous = widget;
            }
        }
    }

    /**
     * Drops the trailing gap that add counted after the last widget; on the cross axis the size is
     * returned as is. Example: a vertical run with mHeight 116 and gap 8 reports 108.
     */
    public final int getHeight() {
        if (this.mOrientation == 1) {
            return this.mHeight - this.mContainer.mVerticalGap;
        }
        return this.mHeight;
    }

    /**
     * Same adjustment for width on horizontal runs.
     */
    public final int getWidth() {
        if (this.mOrientation == 0) {
            return this.mWidth - this.mContainer.mHorizontalGap;
        }
        return this.mWidth;
    }

    /**
     * Gives each match-constraint widget an equal share of availableSpace by integer division,
     * then recomputes the totals and mBiggest from the new sizes. Example: 100 split over 3
     * widgets measures each at 33 and leaves 1 unused. Returns at once when there are none, which
     * also avoids dividing by zero.
     */
    public final void measureMatchConstraints(int availableSpace) {
        if (this.mMatchConstraintCount == 0) {
            return;
        }
        int count = this.mCount;
        // the space is shared evenly between the match-constraint widgets
        int dimension = availableSpace / this.mMatchConstraintCount;
        for (int i = 0; i < count && this.mStartIndex + i < this.mContainer.mDisplayedWidgetsCount; i++) {
            ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + i];
            if (this.mOrientation == 0) {
                // Only widgets whose match-constraint default is 0 are measured, at FIXED size;
                // the other axis keeps its behaviour and current size.
                if (widget != null && widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT && widget.mMatchConstraintDefaultWidth == 0) {
                    this.mContainer.measure(widget, DimensionBehaviour.FIXED, dimension, widget.mListDimensionBehaviors[1], widget.getHeight());
                }
            } else if (widget != null && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT && widget.mMatchConstraintDefaultHeight == 0) {
                this.mContainer.measure(widget, widget.mListDimensionBehaviors[0], widget.getWidth(), DimensionBehaviour.FIXED, dimension);
            }
        }
        // Totals are rebuilt from scratch rather than adjusted; horizontal runs now use the
        // measured widget.getWidth() instead of getWidgetWidth.
        this.mWidth = 0;
        this.mHeight = 0;
        this.mBiggest = null;
        this.mBiggestDimension = 0;
        for (int i = 0; i < count && this.mStartIndex + i < this.mContainer.mDisplayedWidgetsCount; i++) {
            ConstraintWidget widget = this.mContainer.mDisplayedWidgets[this.mStartIndex + i];
            if (this.mOrientation == 0) {
                int gap = widget.mVisibility == 8 ? 0 : this.mContainer.mHorizontalGap;
                this.mWidth = widget.getWidth() + gap + this.mWidth;
                int height = this.mContainer.getWidgetHeight(widget, this.mMax);
                if (this.mBiggest == null || this.mBiggestDimension < height) {
                    this.mBiggest = widget;
                    this.mBiggestDimension = height;
                    this.mHeight = height;
                }
            } else {
                int width = this.mContainer.getWidgetWidth(widget, this.mMax);
                int height = this.mContainer.getWidgetHeight(widget, this.mMax);
                int gap = widget.mVisibility == 8 ? 0 : this.mContainer.mVerticalGap;
                this.mHeight = height + gap + this.mHeight;
                if (this.mBiggest == null || this.mBiggestDimension < width) {
                    this.mBiggest = widget;
                    this.mBiggestDimension = width;
                    this.mWidth = width;
                }
            }
        }
    }

    /**
     * Reconfigures orientation, anchors, paddings and limit for reuse; mStartIndex, mCount,
     * mMatchConstraintCount, the sizes and mBiggest are left as they are.
     */
    public final void setup(int orientation, ConstraintAnchor left, ConstraintAnchor top, ConstraintAnchor right, ConstraintAnchor bottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int max) {
        this.mOrientation = orientation;
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingTop = paddingTop;
        this.mPaddingRight = paddingRight;
        this.mPaddingBottom = paddingBottom;
        this.mMax = max;
    }
}
