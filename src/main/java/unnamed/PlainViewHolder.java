package unnamed;

import android.view.View;

/** Simple ViewHolder that does nothing. */
public final class PlainViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  /**
   * The view goes straight to the superclass, and no state is added.
   */
  public PlainViewHolder(View view) {
    super(view);
  }
}
