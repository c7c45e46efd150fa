package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** One row of a settings table: the row's view, with the context and table colours it was made with. */
public class PreferenceHolder {
    public final Context context;
    public final TableContext tableContext;
    public final ViewGroup view;

    public PreferenceHolder(Context context, TableContext tableContext, ViewGroup view) {
        this.context = context;
        this.tableContext = tableContext;
        this.view = view;
    }
}
