package unnamed;

import android.view.View;

/**
 * Told when a row's item is selected, with its view (DispatchingRunnable kind 19).
 */
public interface SelectionHandler {
    void select(ListItem item, View view, boolean selected);
}
