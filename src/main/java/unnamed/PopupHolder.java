package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * A dropdown field that follows whether its popup shows (DispatchingRunnable kind 13 reads it after
 * a click and updates the holder's state).
 */
public abstract class PopupHolder {
    public final AutoCompleteTextView popup;
    public boolean showing;

    protected PopupHolder(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    public abstract void updateState(boolean showing);
}
