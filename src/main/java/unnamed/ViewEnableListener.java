package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** A check box that enables a view while it is checked (kind 2: the charging interval spinner). */
public final class ViewEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final View view;
    public final int kind;

    public ViewEnableListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        view.setEnabled(isChecked);
    }
}
