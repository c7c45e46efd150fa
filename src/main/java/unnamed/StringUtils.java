package unnamed;

import java.util.regex.Pattern;

/**
 * Text checks the screens share.
 */
public final class StringUtils {
    /** A folder secret: base32 (A-Z, 2-7), at least 20 characters, nothing else. */
    private static final Pattern SECRET = Pattern.compile("[A-Z2-7]{20,}");

    private StringUtils() {
    }

    /** Whether text is a bare folder secret (not a link or other text). */
    public static boolean isSecret(String text) {
        return text != null && SECRET.matcher(text).matches();
    }

    /** Same check as isSecret, the name QrCodeFragment uses. */
    public static boolean looksLikeKey(String text) {
        return isSecret(text);
    }
}
