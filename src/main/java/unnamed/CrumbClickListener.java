package unnamed;

import android.view.View;

import com.ralvovio.syncbase.BreadcrumbsView;

/**
 * A tap on a crumb of a BreadcrumbsView (kind 0): unless navigation is off (action mode), the
 * view's delegate gets the crumbs and the tapped crumb's index (its tag).
 */
public final class CrumbClickListener implements View.OnClickListener {
    public final BreadcrumbsView view;
    public final int kind;

    public CrumbClickListener(BreadcrumbsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!view.navigationEnabled || !(v.getTag() instanceof Integer)) {
            return;
        }
        int index = (Integer) v.getTag();
        view.delegate.invoke(view.breadCrumbs, index);
    }
}
