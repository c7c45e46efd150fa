/*
 * Supplies edge-specific geometry and release decisions for a SideSheetBehavior. Every method
 * switches on side: 0 selects left-edge arithmetic and any other value the mirrored right-edge
 * form. Offsets derive from the behavior's r, q, s and t fields, and the margin getters and
 * setters touch the margin on the same side.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends Logger {

    public final SideSheetBehavior behavior;

    public final int side;

    public SideSheetDragCallback(SideSheetBehavior behavior, int side) {
        this.side = side;
        this.behavior = behavior;
    }

    @Override
    public final int getLayoutEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSignFactor() {
        switch (side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isFlingDirection(float velocityX) {
        switch (side) {
            case 0:
                return (velocityX > 0);
            default:
                return (velocityX < 0);
        }
    }

    @Override
    public final boolean isSettlingTowardsHidden(View child) {
        switch (side) {
            case 0:
                // The threshold is midway between offsets. With s=0, t=0 and q=300, side 0
                // compares the right edge against (0 - (-300))/2 = 150. Side 1 with r=1080
                // compares the left edge against (780+1080)/2 = 930.
                return (child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2);
            default:
                return (child.getLeft() > (getExpandedOffset() + behavior.r) / 2);
        }
    }

    @Override
    public final boolean isFlingVelocityHide(float velocityX, float velocityY) {
        // Both branches apply the same test and ignore sign: horizontal speed must beat vertical
        // speed and exceed 500. So (-600, 100) yields true and (600, 700) yields false.
        switch (side) {
            case 0:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float absVelocityX = Math.abs(velocityX);

                    if (absVelocityX > 500) {
                        return true;
                    }
                }
                return false;

            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float absVelocityX = Math.abs(velocityX);

                    if (absVelocityX > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean shouldHide(View child, float velocity) {
        switch (side) {
            case 0:
                // The edge position is projected by velocity times behavior.p and compared with
                // 0.5 in absolute value. For example, a left edge of -10 with zero velocity gives
                // 10 and returns true.
                float leftSum = child.getLeft() + (velocity * behavior.p);
                return (Math.abs(leftSum) > 0.5F);
            default:
                float rightSum = child.getRight() + (velocity * behavior.p);
                return (Math.abs(rightSum) > 0.5F);
        }
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams layoutParams) {
        switch (side) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }

    @Override
    public final float getHideFraction(int state) {
        switch (side) {
            case 0:
                // Gives the linear position between hidden and expanded. With hidden -300 and
                // expanded 0, state -150 gives 0.5; side 1 with r=1080 and expanded 780, state 930
                // gives 150/300 = 0.5. When both offsets coincide, float division yields infinity
                // or NaN rather than an exception.
                float hiddenOffset = getHiddenOffset();
                return (state - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float parentEdge = behavior.r;
                return (parentEdge - state) / (parentEdge - getExpandedOffset());
        }
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        switch (side) {
            case 0:
                layoutParams.leftMargin = margin;
                return;
            default:
                layoutParams.rightMargin = margin;
                return;
        }
    }

    @Override
    public final void updateMargin(ViewGroup.MarginLayoutParams layoutParams, int screenWidth, int decorViewWidth) {
        switch (side) {
            case 0:
                // The margin changes only when screenWidth does not exceed behavior.r. Side 0
                // takes decorViewWidth directly, and other sides take behavior.r minus
                // screenWidth, e.g. 1080 - 1000 = 80.
                if (screenWidth <= behavior.r) {
                    layoutParams.leftMargin = decorViewWidth;
                }
                return;
            default:
                int rWidth = behavior.r;
                if (screenWidth <= rWidth) {
                    layoutParams.rightMargin = rWidth - screenWidth;
                }
                return;
        }
    }

    @Override
    public final int getOppositeMargin(ViewGroup.MarginLayoutParams layoutParams) {
        // Reads the same margin that getMargin reads for each side.
        switch (side) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (side) {
            case 0:
                // The result is clamped at 0: side 0 uses s+t and other sides use r-q-t, e.g.
                // 1080-300-16 = 764.
                int sMax = behavior.s + behavior.t;
                return Math.max(0, sMax);
            default:
                int rWidth = behavior.r - behavior.q - behavior.t;
                return Math.max(0, rWidth);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (side) {
            case 0:
                // Side 0 places the hidden sheet at -(q+t), e.g. -316 for q=300 and t=16; other
                // sides place it at r.
                return -behavior.q - behavior.t;
            default:
                return behavior.r;
        }
    }

    @Override
    public final int getInnerOffset() {
        switch (side) {
            case 0:
                return behavior.t;
            default:
                return behavior.r;
        }
    }

    @Override
    public final int getOuterOffset() {
        switch (side) {
            case 0:
                return -behavior.q;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getChildOffsetEdge(View child) {
        switch (side) {
            case 0:
                // Side 0 adds t past the child's right edge, and other sides subtract t before its
                // left edge.
                return child.getRight() + behavior.t;
            default:
                return child.getLeft() - behavior.t;
        }
    }
}
