/*
 * RecyclerView row holder for a cast header; it looks up the name TextView once so that binding
 * doesn't repeat findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.R;

public final class CastHeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView headerName;

    public CastHeaderViewHolder(View view) {
        super(view);
        this.headerName = (TextView) view.findViewById(R.id.mr_cast_header_name);
    }
}
