package unnamed;

import android.widget.AbsListView;

/**
 * Static pass-throughs to AbsListView's selected-child-view enabled flag.
 */
public abstract class AbsListViewHelper {
    public static boolean isChildSelectionEnabled(AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }

    public static void setChildSelectionEnabled(AbsListView absListView, boolean selectionEnabled) {
        absListView.setSelectedChildViewEnabled(selectionEnabled);
    }
}
