/*
 * Relays ViewPager page, scroll and adapter events, plus adapter data changes, to a
 * PagerTitleStrip. It keeps the last state given to onPageDeselected and uses it to decide whether
 * a page selection updates the strip.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripListener extends DataSetObserver implements PageChangeListener, OnAdapterChangeListener {

    public final PagerTitleStrip titleStrip;

    public int scrollState;

    @Override
    public final void onPageDeselected(int state) {
        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        // Past the halfway point the next page counts as current, so position 2 with offset 0.7 is
        // passed on as 3.
        if (offset > 0.5f) {
            position++;
        }

        titleStrip.e(position, offset, false);
    }

    public PagerTitleStripListener(PagerTitleStrip titleStrip) {
        super();
        this.titleStrip = titleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager,
                                 DataSetHolder adapter0,
                                 DataSetHolder adapter1) {
        titleStrip.c(adapter0, adapter1);
    }

    @Override
    public final void onPageSelected(int position) {
        // A selection updates the strip only when the stored state is 0.
        if (scrollState == 0) {
            PagerTitleStrip pagerTitleStrip = titleStrip;
            ViewPager viewPager = pagerTitleStrip.f;
            pagerTitleStrip.d(viewPager.k, viewPager.j);

            float offset = pagerTitleStrip.k;
            // Negative values of the strip's k field are clamped to 0 before being passed on.
            float positionOffset = offset >= 0 ? offset : 0;
            pagerTitleStrip.e(pagerTitleStrip.f.k, positionOffset, true);
        }
    }

    @Override
    public final void onChanged() {
        // Data changes run the same update as a selection, but skip the check on the stored state.
        PagerTitleStrip pagerTitleStrip = titleStrip;
        ViewPager viewPager = pagerTitleStrip.f;
        pagerTitleStrip.d(viewPager.k, viewPager.j);
        float offset = pagerTitleStrip.k;
        float position = offset >= 0 ? offset : 0;
        pagerTitleStrip.e(pagerTitleStrip.f.k, position, true);
    }

}
