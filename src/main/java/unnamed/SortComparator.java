/*
 * One Comparator class serves many unrelated orderings, chosen by kind. Most cases cast both
 * arguments to the type that case expects, so an instance must only be used on that type or a
 * ClassCastException follows. The three static instances use kinds 0 to 2, which all compare
 * NamedEntry names ignoring case.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.FolderPeerEntry;
import com.ralvovio.synccore.FolderUserEntry;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.TransferJob;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public static final SortComparator NAME_ORDER = new SortComparator(0);
    public static final SortComparator NAME_ORDER_ALT = new SortComparator(1);
    public static final SortComparator NAME_ORDER_ALT2 = new SortComparator(2);
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // These are shared return values, 0 for equal and -1 or 1 for before or after, and some
        // cases overwrite i or i1 before returning them.
        int i = 0;
        int i1 = -1;
        int i2 = 1;
        switch (kind) {
            case 0:
                {
                    NamedEntry e = (NamedEntry) o;
                    NamedEntry e1 = (NamedEntry) o1;
                    return e.name.compareToIgnoreCase(e1.name);
                }
            case 1:
                {
                    NamedEntry e = (NamedEntry) o;
                    NamedEntry e1 = (NamedEntry) o1;
                    return e.name.compareToIgnoreCase(e1.name);
                }
            case 2:
                {
                    NamedEntry e = (NamedEntry) o;
                    NamedEntry e1 = (NamedEntry) o1;
                    return e.name.compareToIgnoreCase(e1.name);
                }
            case 3:
                {
                    // Int arrays are ordered by their first element alone, so each array needs at
                    // least one element.
                    int[] is = (int[]) o;
                    int[] is1 = (int[]) o1;
                    return is[0] - is1[0];
                }
            case 4:
                {
                    // Compares strings from the fifth character on, shorter first on a common prefix
                    String s = (String) o;
                    String s1 = (String) o1;
                    int min = Math.min(s.length(), s1.length());
                    // Starting at index 4 means the first four characters never matter. "abcdX"
                    // and "wxyzX" compare 0, while "abcd" against "abcdE" gives -1 because the
                    // shorter one runs out first.
                    int i3 = 4;
                    while (true) {
                        if (i3 >= min) {
                            int length = s.length();
                            int length1 = s1.length();
                            if (length == length1) {
                                return i;
                            }
                            if (length >= length1) {
                                break;
                            }
                            return -1;
                        }
                        char charAt = s.charAt(i3);
                        char charAt1 = s1.charAt(i3);
                        if (charAt == charAt1) {
                            i3++;
                            continue;
                        }
                        if (charAt >= charAt1) {
                            break;
                        }
                        return -1;
                    }
                    return 1;
                }
            case 5:
                {
                    PriorityItem item = (PriorityItem) o;
                    // The arguments are swapped in the subtraction, so higher priority sorts
                    // first.
                    return ((PriorityItem) o1).getPriority() - item.getPriority();
                }
            case 6:
                {
                    View view = (View) o;
                    View view1 = (View) o1;
                    float z = ViewCompat.getZ(view);
                    float z1 = ViewCompat.getZ(view1);
                    // Higher Z, meaning elevation plus translationZ, sorts first, and equal Z
                    // gives 0.
                    if (z > z1) {
                        i = -1;
                    } else if (z < z1) {
                        i = 1;
                    }
                    return i;
                }
            case 7:
                {
                    FileStorage item = (FileStorage) o;
                    FileStorage item1 = (FileStorage) o1;
                    // Directories come before files, then names are compared ignoring case. A
                    // directory against a file keeps i1's starting -1.
                    if (item1.isDirectory() && !item.isDirectory()) {
                        i1 = 1;
                    } else if (item1.isDirectory() || !item.isDirectory()) {
                        i1 = item.getName().compareToIgnoreCase(item1.getName());
                    }
                    return i1;
                }
            case 8:
                {
                    PrefetchTask task = (PrefetchTask) o;
                    PrefetchTask task1 = (PrefetchTask) o1;
                    RecyclerView recyclerView = task.recyclerView;
                    // Tasks with a RecyclerView come before those without. Among tasks alike in
                    // that, immediate ones come first, then higher velocity, then smaller
                    // distance.
                    if ((recyclerView == null ? 1 : 0) != (task1.recyclerView == null ? 1 : 0)) {
                        if (recyclerView == null) {
                            return 1;
                        }
                    } else {
                        boolean immediate = task.immediate;
                        if (immediate == task1.immediate) {
                            int i3 = task1.velocity - task.velocity;
                            if (i3 != 0) {
                                return i3;
                            }
                            int i4 = task.distance - task1.distance;
                            if (i4 != 0) {
                                i = i4;
                            }
                            return i;
                        }
                        if (!immediate) {
                            return 1;
                        }
                    }
                    return -1;
                }
            case 9:
                {
                    // Two self devices compare 0, and device names are compared case-sensitively.
                    MasterDevice device = (MasterDevice) o;
                    MasterDevice device1 = (MasterDevice) o1;
                    // A self device sorts first; otherwise online devices first,
                    // then by name.
                    return !device.isSelf() && !device1.isSelf()
                            ? device.isOnline() == device1.isOnline()
                            ? device.getDeviceName().compareTo(device1.getDeviceName()) : device1.isOnline() ? 1 : i1
                            : device.isSelf() == device1.isSelf() ? i : device.isSelf() ? i1 : i2;
                }
            case 10:
                {
                    BaseTransfer transfer = (TransferJob) o;
                    // Newest first.
                    return Long.compare(((TransferJob) o1).getDateAdded(), transfer.getDateAdded());
                }
            case 11:
                Intrinsics.checkNotNull(o);
                Intrinsics.checkNotNull(o1);
                throw null;
            case 12:
                {
                    OrderedItem item = (OrderedItem) o;
                    OrderedItem item1 = (OrderedItem) o1;
                    return item.order - item1.order;
                }
            case 13:
                {
                    Long when = ((Message) o).getWhen();
                    Long when1 = ((Message) o1).getWhen();
                    // when and when1 are boxed, so != compares references, and equal times in
                    // different boxes fall through to compareTo, which also gives 0.
                    return when != when1 ? when.compareTo(when1) : i;
                }
            case 14:
                {
                    FileStorage item = (FileStorage) o;
                    FileStorage item1 = (FileStorage) o1;
                    // This is like kind 7 but with case-sensitive names: directories before files,
                    // then compareTo on names.
                    if (!item.isDirectory() || item1.isDirectory()) {
                        if (!item.isDirectory() && item1.isDirectory()) {
                            i1 = 1;
                        } else {
                            i1 = item.getName().compareTo(item1.getName());
                        }
                    }
                    return i1;
                }
            case 15:
                {
                    View view = (View) o;
                    View view1 = (View) o1;
                    // Views are ordered by top edge, ascending.
                    return view.getTop() - view1.getTop();
                }
            case 16:
                {
                    FolderPeerEntry entry = (FolderPeerEntry) o;
                    FolderPeerEntry entry1 = (FolderPeerEntry) o1;
                    // Online peers come first, then names compared case-sensitively.
                    return entry.isOnline() == entry1.isOnline() ? entry.getName().compareTo(entry1.getName())
                            : entry1.isOnline() ? 1 : i1;
                }
            case 17:
                {
                    FolderUserEntry entry = (FolderUserEntry) o;
                    FolderUserEntry entry1 = (FolderUserEntry) o1;
                    // Self comes first, then online before offline, then more devices first, then
                    // name, so two self entries fall through to the later tests.
                    if (!entry.isSelf() || entry1.isSelf()) {
                        if (entry.isSelf() || !entry1.isSelf()) {
                            if (entry.isOnline() == entry1.isOnline()) {
                                if (entry.getDevicesCount() == entry1.getDevicesCount()) {
                                    return entry.getName().compareTo(entry1.getName());
                                }
                                return entry1.getDevicesCount() - entry.getDevicesCount();
                            }
                            if (!entry1.isOnline()) {
                                return i1;
                            }
                        }
                        i1 = 1;
                    }
                    return i1;
                }
            case 18:
                // This is plain case-sensitive string order.
                return ((String) o).compareTo((String) o1);
            // Any kind above 18 or below 0 orders IndexedItem by index, ascending.
            default:
                {
                    IndexedItem item = (IndexedItem) o;
                    IndexedItem item1 = (IndexedItem) o1;
                    return item.index - item1.index;
                }
        }
    }
}
