package unnamed;

import android.widget.ListView;

/** The results list of a SearchHolder. */
public final class ResultsAdapter {
    public ListView listView;
}
