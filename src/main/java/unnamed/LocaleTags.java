/*
 * Returns the BCP 47 language tag of a locale, such as "en-US" for Locale.US.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleTags {

   public static String toLanguageTag(Locale locale) {
      return locale.toLanguageTag();
   }
}
