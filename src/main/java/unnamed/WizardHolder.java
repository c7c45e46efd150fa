package unnamed;

import android.view.Menu;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

/**
 * The busy state of a wizard screen (WizardBaseFragment) and its toolbar (the BaseFragment one;
 * null on screens without a toolbar). While busy a spinner shows at the toolbar's end and its
 * actions can't be picked.
 */
public final class WizardHolder {
    public final WizardBaseFragment fragment;
    public final Toolbar toolbar;
    public ProgressBar progress;
    public boolean busy;

    public WizardHolder(WizardBaseFragment fragment) {
        this.fragment = fragment;
        this.toolbar = fragment.toolbarHelper != null ? fragment.toolbarHelper.toolbar : null;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (toolbar == null) {
            return;
        }
        if (progress == null) {
            progress = new ProgressBar(toolbar.getContext());
            progress.setIndeterminate(true);
            int size = Formatters.dpToPx(24);
            // 8388613 is Gravity.END.
            toolbar.addView(progress, new Toolbar.LayoutParams(size, size, 8388613));
        }
        // 0 is View.VISIBLE, 8 View.GONE.
        progress.setVisibility(busy ? 0 : 8);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(!busy);
        }
    }
}
