/*
 * Wraps Icon.createWithAdaptiveBitmapContentUri so callers get an adaptive icon whose bitmap is
 * read from a content URI.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveIcons
{
    public static Icon createAdaptiveIcon(final Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
