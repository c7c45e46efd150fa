package unnamed;

import android.view.View;

/**
 * One row of a table block (SectionScope): its view, and the block it was added to (set by
 * SectionScope.addSection once the row is listed).
 */
public abstract class BaseTableSection {
    public final View view;
    public SectionScope owner;

    public BaseTableSection(View view) {
        this.view = view;
    }

    /**
     * Shows or hides the row; the block then redraws its dividers from what is still visible.
     */
    public final void setVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        view.setVisibility(visible ? 0 : 8);
        if (owner != null) {
            owner.updateDividers();
        }
    }
}
