/*
 * Clips a view to a shape outline by installing a ShapeOutlineProvider built from this shape on
 * the view. applyClip then switches the view's outline clipping based on the inherited clipEnabled
 * flag.
 */
package unnamed;

import android.view.View;

public final class ViewClipOutline extends PathShape {
  public ViewClipOutline(View clipView) {
    super();
    installOutlineProvider(clipView);
  }

  private void installOutlineProvider(View clipView) {
    // The provider gets this shape, so the view's outline follows the shape's current path.
    ShapeOutlineProvider outlineProvider =
        new ShapeOutlineProvider(this, 2);
    clipView.setOutlineProvider(outlineProvider);
  }

  @Override
  public final boolean isClipEnabled() {
    return clipEnabled;
  }
  @Override
  public final void applyClip(View clipView) {
    // Outline clipping is set to the opposite of clipEnabled.
    boolean isPreRv = !clipEnabled;
    clipView.setClipToOutline(isPreRv);
    // With clipEnabled the view is redrawn; otherwise invalidateOutline makes the provider
    // recompute the outline before clipping to it.
    if (clipEnabled) {
      clipView.invalidate();
    } else {
      clipView.invalidateOutline();
    }
  }
}
