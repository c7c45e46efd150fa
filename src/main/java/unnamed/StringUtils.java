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

    /**
     * A link whose parameters follow a '#' (a link's fragment) gets them as a query instead, so
     * Uri.getQueryParameter finds them; any other text comes back trimmed.
     */
    public static String normalizeLink(String link) {
        String trimmed = link.trim();
        int hash = trimmed.indexOf('#');
        if (hash >= 0 && trimmed.indexOf('?') < 0) {
            return trimmed.substring(0, hash) + "?" + trimmed.substring(hash + 1);
        }
        return trimmed;
    }
}
