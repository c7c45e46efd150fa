/*
 * Reports a locale's layout direction through the Android text utilities.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleUtils {
    public static int layoutDirectionOf(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
