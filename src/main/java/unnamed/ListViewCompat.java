/*
 * Static pass-throughs to ListView's own scrollListBy and canScrollList, with no extra logic.
 */
package unnamed;

import android.widget.ListView;

public abstract class ListViewCompat {
	public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }

    public static boolean canScrollList(final ListView listView, final int direction) {
        return listView.canScrollList(direction);
    }
}
