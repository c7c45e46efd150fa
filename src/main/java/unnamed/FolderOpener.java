package unnamed;

/** Opens the details of a folder row for its presenter (a FolderPresenter). */
public final class FolderOpener {
    public final Object presenter;

    public FolderOpener(Object presenter) {
        this.presenter = presenter;
    }
}
