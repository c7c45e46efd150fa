package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces by family name and style, made once and kept. */
public final class Typefaces {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface get(int style, String family) {
        String key = family + "/" + style;
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            typeface = Typeface.create(family, style);
            cache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface create(int style, String family) {
        return get(style, family);
    }

    public static Typeface create(String family) {
        return get(Typeface.NORMAL, family);
    }

    public static Typeface createStyled(String family, int style) {
        return get(style, family);
    }

    public static Typeface defaultTypefaceFactory(int style, String family) {
        return get(style, family);
    }
}
