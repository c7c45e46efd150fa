package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A settings screen: the rows buildItems() gives (ListRow: headers, switches, item rows), one under
 * the other in a scrolling column. Screens that listen to the event bus override onEvent.
 */
public abstract class SettingsListFragment extends BaseFragment implements EventCallback {
    public ArrayList items;
    public LinearLayout listView;

    public abstract ArrayList buildItems();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(0xFFF5F5F5);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, LayoutParamsFactory.createFrame(-1, -2));
        reload();
        return scrollView;
    }

    /** Builds the rows again and shows them. */
    public final void reload() {
        items = buildItems();
        listView.removeAllViews();
        for (Object item : items) {
            ListRow row = (ListRow) item;
            View view = row.createView(context);
            if (!(row instanceof HeaderItem)) {
                view.setBackgroundColor(0xFFFFFFFF);
            }
            listView.addView(view, row.createLayoutParams());
        }
    }

    /** Draws attention to a row: the list scrolls to it and it flashes once. */
    public final void highlightItem(ListRow item) {
        int index = items == null ? -1 : items.indexOf(item);
        if (index < 0 || listView == null || index >= listView.getChildCount()) {
            return;
        }
        final View row = listView.getChildAt(index);
        if (listView.getParent() instanceof ScrollView) {
            ((ScrollView) listView.getParent()).smoothScrollTo(0, row.getTop());
        }
        row.setBackgroundColor(0xFFFFF3C4);
        row.postDelayed(() -> row.setBackgroundColor(0xFFFFFFFF), 1000L);
    }

    @Override
    public void onEvent(int id, Object... args) {
    }
}
