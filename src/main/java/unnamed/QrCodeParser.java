package unnamed;

import java.util.Locale;

/**
 * What a scanned QR code holds: a folder link in the app's scheme (rslsync://, or the older
 * btsync://), anything else, or nothing. A bare folder key counts as a link when acceptKey is set,
 * a web (https) link when acceptWebLink is set.
 */
public final class QrCodeParser {
    public enum Result {
        LINK,
        INVALID,
        EMPTY
    }

    private QrCodeParser() {
    }

    public static Result parse(String text, boolean acceptKey, boolean acceptWebLink) {
        if (text == null || text.trim().isEmpty()) {
            return Result.EMPTY;
        }
        String trimmed = text.trim();
        String lower = trimmed.toLowerCase(Locale.US);
        if (lower.startsWith("rslsync://") || lower.startsWith("btsync://")) {
            return trimmed.length() > lower.indexOf("://") + 3 ? Result.LINK : Result.INVALID;
        }
        if (acceptKey && StringUtils.isSecret(trimmed)) {
            return Result.LINK;
        }
        if (acceptWebLink && lower.startsWith("https://") && trimmed.indexOf('#') > 0) {
            return Result.LINK;
        }
        return Result.INVALID;
    }
}
