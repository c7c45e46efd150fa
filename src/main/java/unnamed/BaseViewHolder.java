/*
 * RecyclerView holder that only hands its item view to the base.
 */
package unnamed;

import android.view.View;

public class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseViewHolder(final View itemView) {
        super(itemView);
    }
}
