/*
 * Moves a tab indicator drawable between two tabs of a TabLayout as offset runs from 0 to 1, with
 * behaviour picked by the type fixed at construction. Type 0 slides the left and right edges on
 * separate eased curves. Any other type keeps the indicator at one tab's bounds and fades it out
 * and back in, switching tabs at the halfway point.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a;

public final class TabIndicatorAnimator extends a {

    public final int type;

    public TabIndicatorAnimator(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
        switch (type) {
            case 0: {
                RectF startRect = a.a(tabLayout, startView);
                RectF endRect = a.a(tabLayout, endView);
                float leftFraction;
                float rightFraction;
                // The edge in the direction of travel follows sin and the other edge 1 - cos, so
                // the indicator stretches then shrinks; moving right at offset 0.5, the right edge
                // is about 71% of the way and the left about 29%.
                if (startRect.left < endRect.left) {
                    double angle = offset * Math.PI / 2.0;
                    leftFraction = (float) (1.0 - Math.cos(angle));
                    rightFraction = (float) Math.sin(angle);
                } else {
                    double angle = offset * Math.PI / 2.0;
                    leftFraction = (float) Math.sin(angle);
                    rightFraction = (float) (1.0 - Math.cos(angle));
                }
                indicator.setBounds(AnimationUtils.lerp((int) startRect.left, leftFraction, (int) endRect.left), indicator.getBounds().top,
                        AnimationUtils.lerp((int) startRect.right, rightFraction, (int) endRect.right), indicator.getBounds().bottom);
                return;
            }
            default: {
                RectF indicatorRect = a.a(tabLayout, !(offset < 0.5F) ? endView : startView);
                // Alpha falls from 1 to 0 over the first half and rises back over the second, so
                // offset 0.25 gives 0.5 and alpha 127 after truncation; the bounds jump from the
                // start tab to the end tab at 0.5.
                float alphaFraction = offset < 0.5F
                        ? AnimationUtils.mapRange(1.0F, 0.0F, 0.0F, 0.5F, offset)
                        : AnimationUtils.mapRange(0.0F, 1.0F, 0.5F, 1.0F, offset);
                indicator.setBounds((int) indicatorRect.left, indicator.getBounds().top, (int) indicatorRect.right, indicator.getBounds().bottom);
                indicator.setAlpha((int) (alphaFraction * 255.0F));
                return;
            }
        }
    }
}
