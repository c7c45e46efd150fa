package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling of JobDetailsFragment (kind 15): the toolbar casts its shadow only while the
 * content is scrolled away from the top.
 */
public final class JobScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final JobDetailsFragment fragment;
    public final int kind;

    public JobScrollListener(JobDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        QrViewBuilder toolbar = fragment.toolbarHelper;
        if (toolbar != null && toolbar.toolbar != null) {
            toolbar.toolbar.setElevation(scrollY > 0 ? FormatUtils.dp(4) : 0);
        }
    }
}
