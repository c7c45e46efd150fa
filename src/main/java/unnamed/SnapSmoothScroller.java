/*
 * One scroller class serving two owners, chosen by type: for type 0 the target is a
 * CarouselLayoutManager and for type 1 a CenterSnapHelper. Each override applies its own logic
 * only for its type and otherwise defers to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class SnapSmoothScroller extends androidx.recyclerview.widget.c {
    public final int type;
    public final Object target;

    public SnapSmoothScroller(Object target, Context context, int type) {
        super(context);
        this.type = type;
        this.target = target;
    }

    @Override
    public int f(View view, int i) {
        // For type 0, returns the manager's p minus L0 of the view's position and K0(position),
        // truncated to int, or 0 when u is null or O0() is false.
        switch(this.type) {
            case 0:
                int offset = 0;
                CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
                if (layoutManager.u != null && layoutManager.O0()) {
                    int position = androidx.recyclerview.widget.j.F(view);
                    offset = (int)(((CarouselLayoutManager)this.target).p - ((CarouselLayoutManager)this.target).L0(position, ((CarouselLayoutManager)this.target).K0(position)));
                }

                return offset;
            default:
                return super.f(view, i);
        }
    }

    @Override
    public float h(DisplayMetrics displayMetrics) {
        // Type 1 scales inversely with screen density, giving 100 divided by densityDpi; e.g. 0.25
        // at 400 dpi.
        switch(this.type) {
            case 1:
                return 100.0F / (float)displayMetrics.densityDpi;
            default:
                return super.h(displayMetrics);
        }
    }

    @Override
    public int g(View view, int i) {
        // Same offset as f, but with the O0() test inverted, so for a given manager state at most
        // one of f and g yields a nonzero value.
        switch(this.type) {
            case 0:
                int offset = 0;
                CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
                if (layoutManager.u != null && !layoutManager.O0()) {
                    int position = androidx.recyclerview.widget.j.F(view);
                    offset = (int)(((CarouselLayoutManager)this.target).p - ((CarouselLayoutManager)this.target).L0(position, ((CarouselLayoutManager)this.target).K0(position)));
                }

                return offset;
            default:
                return super.g(view, i);
        }
    }

    @Override
    public PointF a(int i) {
        switch(this.type) {
            case 0:
                return ((CarouselLayoutManager)this.target).a(i);
            default:
                return super.a(i);
        }
    }

    @Override
    public void c(View view, ScrollAction action) {
        switch(this.type) {
            case 1:
                int[] distances = ((CenterSnapHelper)this.target).calculateDistanceToFinalSnap(((CenterSnapHelper)this.target).recyclerView.s, view);
                int dx = distances[0];
                int dy = distances[1];
                // The larger of the x and y distance magnitudes goes through i, is divided by
                // 0.3356 and rounded up; e.g. if i returns 67, 67 / 0.3356 ≈ 199.6 gives 200.
                int time = (int)Math.ceil((double)this.i(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // When the computed time is zero, the action is left untouched.
                if (time > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = this.j_2;
                    action.changed = true;
                }
                break;
            default:
                super.c(view, action);
        }

    }

    @Override
    public int i(int i) {
        switch(this.type) {
            case 1:
                // Capping at 100 means the time computed in c never exceeds ceil(100 / 0.3356) =
                // 298.
                return Math.min(100, super.i(i));
            default:
                return super.i(i);
        }
    }
}
