/*
 * ViewOutlineProvider whose kind picks the outline source. Kind 0 uses the target Chip's
 * background drawable, kind 1 builds a rounded rect from RoundRectClipState bounds, and any other
 * kind copies the target's path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ShapeOutlineProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipBackground chipDrawable = ((Chip) this.target).j;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, the outline's alpha is set to 0 so that it casts no
                    // shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                RoundRectClipState state = (RoundRectClipState) this.target;
                // Without a shape or with empty bounds, the outline is left as it was passed in.
                if (state.shape == null || state.bounds.isEmpty()) {
                    return;
                }
                RectF rectF = state.bounds;
                // The bounds are truncated toward zero by the int casts. For example, left 10.7
                // becomes 10 and right 99.9 becomes 99, so the outline can shift by up to a pixel
                // from the float bounds.
                outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, state.cornerRadius);
                return;
            default:
                PathClipState viewClipOutline = (ViewClipOutline) this.target;
                if (viewClipOutline.path.isEmpty()) {
                    return;
                }
                outline.setPath(viewClipOutline.path);
                return;
        }
    }
}
