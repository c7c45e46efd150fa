/*
 * Animates tab indicators and label alphas while the pager scrolls; only onPageScrolled does
 * anything.
 */
package unnamed;

public final class TabPageChangeHandler implements PageChangeListener {
    public final FragmentHost tabs;

    public TabPageChangeHandler(FragmentHost fragmentHost) {
        this.tabs = fragmentHost;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        FragmentHost fragmentHost = this.tabs;
        fragmentHost.indicators[position].setProgress(positionOffset, false);
        // A next tab exists only below the last index; the next and previous indicators are
        // updated only when their view is present.
        if (position < fragmentHost.adapter.pages.length - 1) {
            TabIndicator nextIndicator = fragmentHost.indicators[position + 1];
            if (nextIndicator.view != null) {
                nextIndicator.setProgress(1.0f - positionOffset, true);
            }
        }
        if (position > 0) {
            TabIndicator previousIndicator = fragmentHost.indicators[position - 1];
            if (previousIndicator.view != null) {
                previousIndicator.setProgress(1.0f, false);
            }
        }
        // The current label's alpha runs from 1.0 at offset 0 down to 0.3 at offset 1, and the
        // next label does the reverse; at offset 0.5 both are 0.65.
        fragmentHost.tabLabels[position].setAlpha((0.7f * (1.0f - positionOffset)) + 0.3f);
        if (position < fragmentHost.adapter.pages.length - 1) {
            fragmentHost.tabLabels[position + 1].setAlpha((positionOffset * 0.7f) + 0.3f);
        }
    }

    @Override
    public final void onPageDeselected(int position) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
