package unnamed;

import android.view.View;

/** A built row with a title and a leading icon. */
public final class IconTextRow {
    public View root;
    public View titleView;
    public View iconView;
}
