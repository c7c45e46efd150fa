/*
 * Reads the JVM default charset name once, at class load, and flags whether it is SJIS or EUC_JP,
 * compared ignoring case.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetDefaults {
    public static final String defaultCharsetName = Charset.defaultCharset().name();
    public static final boolean usesLegacyJapaneseCharset =
            "SJIS".equalsIgnoreCase(defaultCharsetName) || "EUC_JP".equalsIgnoreCase(defaultCharsetName);
}
