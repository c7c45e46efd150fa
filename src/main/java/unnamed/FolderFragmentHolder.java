package unnamed;

/**
 * The listener of a folder list adapter: holds the presenter that the row's action icon
 * (ClickListener kind 9) works with, and hands taps on the rows themselves to rowListener.
 */
public final class FolderFragmentHolder implements AdapterListener {
    public final FolderPresenter presenter;
    public final AdapterListener rowListener;

    public FolderFragmentHolder(FolderPresenter presenter, AdapterListener rowListener) {
        this.presenter = presenter;
        this.rowListener = rowListener;
    }

    @Override
    public void onItemClick(int position) {
        if (rowListener != null) {
            rowListener.onItemClick(position);
        }
    }
}
