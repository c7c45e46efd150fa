package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** An edit row: its root layout and the field typed into (inputView). */
public final class InputRow {
    public FrameLayout rowLayout;
    public View inputView;

    public InputRow(FrameLayout rowLayout, View inputView) {
        this.rowLayout = rowLayout;
        this.inputView = inputView;
    }
}
