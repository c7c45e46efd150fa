package unnamed;

/**
 * Second name of FormatUtils for its dp conversion.
 */
public final class Formatters {
    private Formatters() {
    }

    public static int dpToPx(float value) {
        return FormatUtils.dp(value);
    }
}
