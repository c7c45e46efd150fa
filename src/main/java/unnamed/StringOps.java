package unnamed;

/**
 * String building helpers of the startup code.
 */
public final class StringOps {
    private StringOps() {
    }

    public static String concat(String a, String b) {
        return a.concat(b);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
