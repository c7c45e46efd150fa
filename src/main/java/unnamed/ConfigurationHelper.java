/*
 * Static helpers that move locale lists between an Android Configuration, the app's AppLocaleList
 * and the system default, each round trip going through language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationHelper {

    public static void copyLocales(Configuration to, Configuration from, Configuration diff) {
        LocaleList toLocales = to.getLocales();
        LocaleList fromLocales = from.getLocales();
        // diff is written only when LocaleUtils.matches reports the lists differ; it then also
        // gets the legacy locale field from from, and otherwise stays untouched.
        if (!LocaleUtils.matches(fromLocales, toLocales)) {
            diff.setLocales(fromLocales);
            diff.locale = from.locale;
        }
    }

    public static void setLocales(Configuration configuration, AppLocaleList localeList) {
        // Conversion goes through toLanguageTags, so only what language tags can express is
        // carried over.
        configuration.setLocales(LocaleList.forLanguageTags(localeList.impl.toLanguageTags()));
    }

    public static AppLocaleList getLocales(Configuration configuration) {
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocaleList locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

}
