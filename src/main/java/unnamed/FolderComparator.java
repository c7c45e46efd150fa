package unnamed;

import com.ralvovio.synccore.SyncFolder;

import java.util.Comparator;

/** Orders the synced folders of the share picker by the name shown, ignoring case. */
public final class FolderComparator implements Comparator<Object> {
    public final FolderPickerFragment fragment;
    public final int kind;

    public FolderComparator(FolderPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = FolderTextFormatter.getDisplayName((SyncFolder) first, fragment.getActivity());
        String b = FolderTextFormatter.getDisplayName((SyncFolder) second, fragment.getActivity());
        return String.CASE_INSENSITIVE_ORDER.compare(a, b);
    }
}
