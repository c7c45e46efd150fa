/*
 * One Comparator whose order is picked by kind at construction, covering score, priority, file
 * name, integer, device, byte array, attribute, index, size and timestamp orders. Each branch
 * casts both arguments to its own type, so the elements passed must match the kind or a
 * ClassCastException follows. Any kind outside 0 to 11 uses the timestamp order.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.ralvovio.synccore.MasterDevice;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0: // descending by score
                ScoredItem scoredItem1 = (ScoredItem) obj1;
                // Subtracting in reverse gives descending order: scores 3 and 7 give 7 - 3 = 4, so
                // the 3 sorts after the 7.
                return ((ScoredItem) obj2).score - scoredItem1.score;

            case 1: // descending by priority
                PriorityItem priorityItem1 = (PriorityItem) obj1;
                // Arguments are swapped so larger priorities sort first.
                return Integer.compare(((PriorityItem) obj2).priority, priorityItem1.priority);

            // Kinds 2, 3 and 8 are the crash reporter's own orders (private in the library, so
            // written out here): report files newest session first, event files oldest first by
            // their "event" + 10-digit counter prefix, custom attributes by key.
            case 2:
                return ((File) obj2).getName().compareTo(((File) obj1).getName());

            case 3: {
                String name1 = ((File) obj1).getName();
                String name2 = ((File) obj2).getName();
                // Names shorter than 15 characters are compared whole, and anything past the
                // fifteenth character is ignored, so two names sharing that prefix compare equal.
                return name1.substring(0, Math.min(15, name1.length())).compareTo(name2.substring(0, Math.min(15, name2.length())));
            }

            case 4: // -1 sorts first
                Integer integer1 = (Integer) obj1;
                Integer integer2 = (Integer) obj2;
                // For example 3, -1, 1 sorts to -1, 1, 3.
                if (integer1.intValue() == -1) {
                    if (integer2.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                } else if (integer2.intValue() == -1) {
                    return 1;
                } else {
                    return integer1.intValue() - integer2.intValue();
                }

            case 5:
                Integer value1 = (Integer) obj1;
                Integer value2 = (Integer) obj2;
                int[] values = LookupTables.values;
                return 0;

            case 6:
                MasterDevice masterDevice1 = ((MasterDevice) obj1);
                MasterDevice masterDevice2 = ((MasterDevice) obj2);
                // Devices with neither being self put online devices first, then sort by name. Any
                // self device sorts before all others.
                if (!masterDevice1.isSelf() && !masterDevice2.isSelf()) {
                    if (masterDevice1.isOnline()==masterDevice2.isOnline()) {
                        return masterDevice1.getDeviceName().compareTo(masterDevice2.getDeviceName());
                    } else {
                        // Only one of the two is online here, and that one sorts first.
                        return masterDevice2.isOnline() ? 1 : -1;
                    }
                }
                if (masterDevice1.isSelf() && masterDevice2.isSelf()) {
                    return 0;
                }
                return masterDevice1.isSelf() ? -1 : 1;

            case 7: // shorter arrays first, equal lengths compared byte by byte
                byte[] bytes1 = (byte[]) obj1;
                byte[] bytes2 = (byte[]) obj2;
                if (bytes1.length == bytes2.length) {
                    for (int i = 0; i < bytes1.length; i++) {
                        byte b1 = bytes1[i];
                        byte b2 = bytes2[i];
                        if (b1 != b2) {
                            // Bytes are signed, so a byte of -128 sorts before a byte of 1.
                            return b1 - b2;
                        }
                    }
                    return 0;
                }
                // Contents are only looked at when lengths match; lengths 2 and 5 give -3.
                return bytes1.length - bytes2.length;

            case 8:
                return ((CrashlyticsReport.CustomAttribute) obj1).getKey().compareTo(((CrashlyticsReport.CustomAttribute) obj2).getKey());

            case 9:
                SizedItem s1 = (SizedItem)obj1;
                SizedItem s2 = (SizedItem)obj2;
                // Ascending by index, e.g. indices 2 and 5 give -3, so index 2 comes first.
                return s1.index - s2.index;

            case 10:
                SizedItem s3 = (SizedItem)obj1;
                SizedItem s4 = (SizedItem)obj2;
                // Ascending by size; Float.compare puts NaN after every number and -0.0 before
                // 0.0.
                return Float.compare(s3.size, s4.size);

            case 11:
                IndexedEntry entry1 = (IndexedEntry) obj1;
                IndexedEntry entry2 = (IndexedEntry) obj2;
                // Orders entries by the index of the item each one holds, ascending.
                return Integer.compare(entry1.item.index, entry2.item.index);

            default:
                TimestampedEntry timestampedEntry1 = (TimestampedEntry) obj1;
                TimestampedEntry timestampedEntry2 = (TimestampedEntry) obj2;
                // Earlier timestamps sort first.
                return Long.compare(timestampedEntry1.timestamp, timestampedEntry2.timestamp);
        }
    }
}
