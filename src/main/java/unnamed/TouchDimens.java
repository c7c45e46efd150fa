/*
 * Holds two touch-size pixel values computed at class load, both converted from 48 by
 * FormatUtils.toPx, after Patterns.pattern is read.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TouchDimens {
    public static final int minTouchSizePx;
    public static final int defaultTouchSizePx;

    static {
        Pattern pattern = Patterns.pattern;
        minTouchSizePx = FormatUtils.toPx(48.0f);
        defaultTouchSizePx = FormatUtils.toPx(48.0f);
    }
}
