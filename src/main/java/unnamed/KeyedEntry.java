/*
 * EntryKey subclass whose constructors fill any unspecified numeric field with -1. withKey always
 * returns a new KeyedEntry, copying this entry when the key is equal and otherwise building an
 * EntryKey with the new key and the same numbers.
 */
package unnamed;

public final class KeyedEntry extends EntryKey {
    public KeyedEntry(Object key) {
        super(key, -1, -1, -1L, -1);
    }

    public KeyedEntry(Object key, int keyDataType, long intDataType) {
        super(key, -1, -1, intDataType, keyDataType);
    }

    public KeyedEntry(Object key, int dp, int dp2, long dp3, int dp4) {
        super(key, dp, dp2, dp3, dp4);
    }

    public KeyedEntry(EntryKey entry) {
        super(entry);
    }

    public final KeyedEntry withKey(Object newKey) {
        EntryKey dataEntry = (key.equals(newKey)) ? this : new EntryKey(newKey, groupIndex, itemIndex, sequenceNumber, nextGroupIndex);
        KeyedEntry res = new KeyedEntry(dataEntry);
        return res;
    }
}
