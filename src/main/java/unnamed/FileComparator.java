package unnamed;

import com.ralvovio.synccore.FolderUserEntry;

import java.util.Comparator;

/**
 * Sort orders picked by kind. Kind 17: a folder's users, this user first, then by name ignoring
 * case.
 */
public final class FileComparator implements Comparator<Object> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        FolderUserEntry first = (FolderUserEntry) a;
        FolderUserEntry second = (FolderUserEntry) b;
        if (first.isSelf() != second.isSelf()) {
            return first.isSelf() ? -1 : 1;
        }
        return String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));
    }
}
