package unnamed;

import java.util.List;

/**
 * Where FragmentHostActivity puts a screen, and the string-building helpers of
 * compiled Kotlin templates. Containers: 1 content (the main screen), 2 overlay (over it, in the
 * dialog frame on large screens), 3 side, 4 main (full window).
 */
public final class Config {
    public static final int CONTENT = 1;
    public static final int OVERLAY = 2;
    public static final int SIDE = 3;
    public static final int FULL = 4;

    private Config() {
    }

    // ---- containers

    /**
     * The index FragmentHostActivity.addFragmentToContainer picks a container by (1 contentContainer,
     * 2 overlayContainer, 3 sideContainer, any other mainContainer) for a container type: the main
     * screen goes under everything; full and side screens over it; overlay screens into the
     * dialog frame on large screens (the only place the overlay container is shown) and over the
     * main screen elsewhere.
     */
    public static int toIndex(int containerType) {
        switch (containerType) {
            case CONTENT:
                return 0;
            case OVERLAY:
                return DeviceConfig.getInstance().isLargeScreen ? 2 : 3;
            case SIDE:
            case FULL:
                return 3;
            default:
                return 0;
        }
    }

    public static int fullContainer() {
        return FULL;
    }

    public static int sideContainer() {
        return SIDE;
    }

    public static int detailContainer() {
        return OVERLAY;
    }

    public static int defaultType() {
        return OVERLAY;
    }

    public static int fragmentContainerId() {
        return OVERLAY;
    }

    public static int getContainerId() {
        return OVERLAY;
    }

    public static int defaultOptions() {
        return OVERLAY;
    }

    public static int defaultRequestCode() {
        return OVERLAY;
    }

    public static int defaultTransition() {
        return OVERLAY;
    }

    public static int defaults() {
        return OVERLAY;
    }

    public static int getDefault() {
        return OVERLAY;
    }

    /**
     * The "mode" argument of a screen opened from the main list: the ordinal of the list's view
     * mode (1..4), which FileInfoFragment turns back through enumValues(4).
     */
    public static int modeValue(int mode) {
        return enumOrdinal(mode);
    }

    /**
     * The container of a screen pushed above the one that opens it (pickers, the power-user list,
     * the storage picker): the side container, above every other.
     */
    public static int nextRequestCode() {
        return SIDE;
    }

    public static int nextResultCode() {
        return SIDE;
    }

    public static int getFlags() {
        return SIDE;
    }

    /** The n-th element from the end of a stack (1 = top), or null when the stack is shorter. */
    public static <T> T nthFromTop(int n, List<T> stack) {
        int index = stack.size() - n;
        return index >= 0 && index < stack.size() ? stack.get(index) : null;
    }

    // ---- strings

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String appendSeparator(String path, String separator) {
        return path.endsWith(separator) ? path : path + separator;
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(Object start) {
        return new StringBuilder(String.valueOf(start));
    }

    /** Capacity arithmetic of a string builder: the length plus that of the text. */
    public static int sumLength(int length, String text) {
        return length + String.valueOf(text).length();
    }

    public static int addLength(int length, String text) {
        return sumLength(length, text);
    }

    public static int plusLength(int length, String text) {
        return sumLength(length, text);
    }

    /** A builder of the given capacity holding a, b, c and d, for the caller to go on appending. */
    public static StringBuilder builderOf(int capacity, String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a).append(b).append(c).append(d);
        return sb;
    }

    /** One step of a hash over several fields: (hash + field's hash) * multiplier. */
    public static int mixHash(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    // ---- int enums of compiled Kotlin (values 1..n) and the main list's view modes (screens)

    /** The values of an int enum of n constants: 1..n. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an int enum value (1..n). */
    public static int enumOrdinal(int value) {
        return value - 1;
    }

    public static int ordinal(int value) {
        return enumOrdinal(value);
    }

    /** View modes 2 (all folders) and 4 (a transfer job) show entries the screen cannot rename or remove everywhere. */
    public static boolean isLimitedMode(int mode) {
        return mode == 2 || mode == 4;
    }

    /** The message of an index out of range: prefix, index, infix, count (ClickListener kind 3). */
    public static String formatIndexError(int index, int count, String prefix, String infix) {
        return prefix + index + infix + count;
    }
}
