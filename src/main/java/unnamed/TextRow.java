package unnamed;

import android.view.View;
import android.widget.TextView;

/** A built row: its root view and its second text (a subtitle, or the value at the right). */
public final class TextRow {
    public View root;
    public TextView summary;

    public TextRow() {
    }

    public TextRow(View root, TextView summary) {
        this.root = root;
        this.summary = summary;
    }
}
