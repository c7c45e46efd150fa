package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A built row with a title, a value at the right and a small progress spinner in its place. */
public final class ProgressRow {
    public View root;
    public TextView valueView;
    public ProgressBar progressBar;
}
