package unnamed;

/**
 * What the folder rows of the main list act through: the activity, the list's adapter and the
 * opener of a folder's details. Its add button (ClickListener kind 11) opens the add-folder wizard.
 */
public final class FolderPresenter {
    public final FragmentHostActivity activity;
    public final FolderListAdapter adapter;
    public final FolderOpener opener;

    public FolderPresenter(FragmentHostActivity activity, FolderListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.opener = new FolderOpener(this);
    }

    public final String getStringOrEmpty(int id) {
        // "" while no activity is attached, as BaseFragment.getStringOrEmpty.
        return activity != null ? activity.getString(id) : "";
    }
}
