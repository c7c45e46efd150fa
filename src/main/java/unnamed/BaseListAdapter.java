package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.ui.list.cells.BaseListItem;

/**
 * A list adapter whose rows (BaseListItem) report taps and long presses, by position, to
 * itemClickListener; rows get clickListener/longClickListener when bound.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position, BaseListItem view);

        default boolean onItemLongClick(int position, BaseListItem view) {
            return false;
        }
    }

    public OnItemClickListener itemClickListener;
    public RecyclerView recyclerView;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = positionOf(view);
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(position, (BaseListItem) view);
            }
        }
    };

    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = positionOf(view);
            return itemClickListener != null && position != RecyclerView.NO_POSITION
                    && itemClickListener.onItemLongClick(position, (BaseListItem) view);
        }
    };

    private int positionOf(View view) {
        return recyclerView != null ? recyclerView.getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
