/*
 * Relays DataSetObserver callbacks to one of four receivers, chosen by an integer type fixed at
 * construction: 0 an ObservableAdapter, 1 a ListPopupWindow, 2 a TabLayout, and any other value a
 * ViewPager. The receiver is cast on each callback, so it must match the type given or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards events to the given receiver.
 */
public final class DataSetObserverDispatcher extends DataSetObserver {
    /**
     * Selects the branch in both callbacks; values outside 0 to 2 fall through to the ViewPager
     * branch.
     */
    public final int type;
    public final Object receiver;

    public DataSetObserverDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.type) {
            case 0 -> {
                ObservableAdapter observableAdapter = (ObservableAdapter) this.receiver;
                // Sets the flag before notifying, so anything that reacts to the notification
                // already sees the data as valid.
                observableAdapter.dataValid = true;
                observableAdapter.notifyDataSetChanged();
            }
            case 1 -> {
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.receiver;
                // d() is called only while E reports showing; a hidden popup is left as it is.
                if (listPopupWindow.E.isShowing()) {
                    listPopupWindow.d();
                }
            }
            case 2 -> ((TabLayout) this.receiver).i();
            default -> ((ViewPager) this.receiver).e();
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.type) {
            case 0 -> {
                ObservableAdapter observableAdapter = (ObservableAdapter) this.receiver;
                observableAdapter.dataValid = false;
                observableAdapter.notifyDataSetInvalidated();
            }
            // Invalidation dismisses the popup, whereas a change calls d() and only when the popup
            // is showing.
            case 1 -> ((ListPopupWindow) this.receiver).dismiss();
            case 2 -> ((TabLayout) this.receiver).i();
            default -> ((ViewPager) this.receiver).e();
        }
    }
}
