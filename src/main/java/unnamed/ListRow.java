package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of a settings list (SettingsListFragment): it builds its own view, keeps its checked
 * state while it has none, and as a DelegatingFrameLayout's ToggleState lets its children take
 * their own touches.
 */
public abstract class ListRow implements ToggleState {
    public boolean checked;

    public abstract View createView(Context context);

    public LinearLayout.LayoutParams createLayoutParams() {
        return LayoutParamsFactory.createLinearParams(-1, -2);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean interceptTouches() {
        return false;
    }
}
