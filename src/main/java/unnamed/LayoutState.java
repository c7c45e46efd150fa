/*
 * Plain mutable holder with only public fields and an empty constructor. It groups an id, layout
 * ints, views, a menu, a presenter, a context, state flags and a saved Bundle, and callers read
 * and write them directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState {

    public int id;
    public int background;
    public int gravity;
    public int animations;
    public DecorLayout decorLayout;
    public View shownView;
    public View createdView;
    public MenuModel menu;
    public ListPresenter presenter;
    public StyledContext context;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean expanded;
    public boolean refreshContent;
    public Bundle savedState;

    public LayoutState() {
    }
}
