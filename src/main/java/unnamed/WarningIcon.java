package unnamed;

import android.graphics.Rect;

/**
 * An icon drawn inline in a text (VerticalImageSpan): its drawable, how far it is shifted down and
 * the bounds it is drawn in.
 */
public final class WarningIcon {
    public final int iconRes;
    public final int verticalOffset;
    public final Rect bounds;

    public WarningIcon(int iconRes, int verticalOffset, Rect bounds) {
        this.iconRes = iconRes;
        this.verticalOffset = verticalOffset;
        this.bounds = bounds;
    }
}
