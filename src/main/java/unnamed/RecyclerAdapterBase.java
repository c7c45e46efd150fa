package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: knows its RecyclerView, finds the position of a row view, and
 * holds the listener that row taps (and long presses, for a ListOwner) go to.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView recyclerView;
    public AdapterListener listener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row tap goes to listener.onItemClick with the row's position.
        holder.itemView.setOnClickListener(new ClickListener(this, 3));
        // A long press goes to a listener that takes long presses (ListOwner).
        holder.itemView.setOnLongClickListener(v -> {
            int row = positionOf(v);
            return listener instanceof ListOwner && row != -1 && ((ListOwner) listener).onItemLongClick(row);
        });
    }

    /** The adapter position of a row view, or -1 when it is not a row of this list. */
    public final int positionOf(View view) {
        if (recyclerView == null) {
            return -1;
        }
        return recyclerView.getChildAdapterPosition(view);
    }

    public final String formatString(int resId, String... args) {
        if (recyclerView == null) {
            return "";
        }
        return recyclerView.getContext().getString(resId, (Object[]) args);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
