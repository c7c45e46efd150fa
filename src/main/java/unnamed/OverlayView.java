/*
 * Contract for a view that can be shown or hidden and attached to a ViewGroup together with an
 * anchor view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayView {
    void setVisibility(int visibility);

    void attachTo(ViewGroup viewGroup, View anchor);
}
