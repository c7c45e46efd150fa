/*
 * Strategy interface returning the horizontal and vertical offsets of a child view within its
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OffsetCalculator
{
    float getOffsetX(final ViewGroup parent, final View child);

    float getOffsetY(final ViewGroup parent, final View child);
}
