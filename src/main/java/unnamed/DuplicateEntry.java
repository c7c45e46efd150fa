/*
 * Holds a key and two values found for it, and builds the IllegalArgumentException reporting the
 * clash as "Multiple entries with same key: k=v and k=w". The key text is printed on both sides.
 */
package unnamed;

public final class DuplicateEntry {

    public final Object key;
    public final Object value;
    public final Object otherValue;

    public DuplicateEntry(Object key, Object value, Object otherValue) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
    }

    /**
     * Returns the exception rather than throwing it; the caller throws.
     */
    public final IllegalArgumentException duplicateKeyError() {
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(value);
        String otherKeyText = String.valueOf(key);
        String otherValueText = String.valueOf(otherValue);
        // 39 is the length of the fixed text: 32 for the prefix, plus 1, 5 and 1 for "=", " and "
        // and "=".
        return new IllegalArgumentException(Config.newBuilder(
                otherValueText.length()
                        + otherKeyText.length()
                        + valueText.length()
                        + keyText.length() + 39, "Multiple entries with same key: ", keyText, "=", valueText)
                .append(" and ")
                .append(otherKeyText)
                .append("=")
                .append(otherValueText)
                .toString());
    }
}
