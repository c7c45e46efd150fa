package unnamed;

import android.view.View;

/**
 * A row selection waiting to be delivered: the handler to tell, the row's item and its view
 * (DispatchingRunnable kind 19).
 */
public final class SelectionRequest {
    public final SelectionHandler handler;
    public final ListItem item;
    public final View view;

    public SelectionRequest(SelectionHandler handler, ListItem item, View view) {
        this.handler = handler;
        this.item = item;
        this.view = view;
    }
}
