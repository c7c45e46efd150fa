package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An item row whose summary is worked out later (e.g. the folders' size): setExpanded(true) shows a
 * spinner at its end while that runs. summaryState is the owner's note of where that stands.
 */
public final class ExpandablePreferenceItem extends ItemRow {
    public TextView summaryView;
    public String summary;
    public int summaryState;
    public ProgressBar progressView;
    public boolean expanded;

    public ExpandablePreferenceItem(int titleResId, int subtitleResId, String subtitle, boolean ripple, boolean hasIcon, android.view.View.OnClickListener clickListener) {
        super(titleResId, subtitleResId, subtitle, ripple, hasIcon, clickListener);
    }

    @Override
    public final FrameLayout createView(Context context) {
        if (summary != null) {
            subtitle = summary;
        }
        FrameLayout view = super.createView(context);
        summaryView = subtitleView;
        progressView = new ProgressBar(context);
        view.addView(progressView, LayoutParamsFactory.createMarginParams(24, 24, 21, 0, 0, 16, 0));
        setExpanded(expanded);
        return view;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (progressView != null) {
            progressView.setVisibility(expanded ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
