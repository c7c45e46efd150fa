package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of an SSID row. */
public final class WifiItemHolder extends RecyclerView.ViewHolder {

    public WifiItemHolder(View itemView) {
        super(itemView);
    }
}
