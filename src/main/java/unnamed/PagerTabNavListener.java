/*
 * Click handler for a pager tab strip: direction 0 sets the strip's pager f to its value k minus
 * one, and any other value sets it to k plus one.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTabNavListener implements View.OnClickListener {
    public final int direction;
    public final PagerTabStrip tabStrip;

    public PagerTabNavListener(PagerTabStrip tabStrip, int direction) {
        this.direction = direction;
        this.tabStrip = tabStrip;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                ViewPager viewPager = this.tabStrip.f;
                viewPager.setCurrentItem(viewPager.k - 1);
                return;
            default:
                ViewPager viewPager2 = this.tabStrip.f;
                // Subtracting -1 adds one, so this branch moves forward.
                viewPager2.setCurrentItem(viewPager2.k - -1);
                return;
        }
    }
}
