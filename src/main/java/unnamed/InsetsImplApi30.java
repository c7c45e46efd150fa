/*
 * Wraps platform WindowInsets and converts its system-gesture, mandatory-gesture and
 * tappable-element insets to InsetValues. Each conversion happens on first request, and the result
 * is cached in a field. inset returns a new wrapper around the platform's inset copy.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImplApi30 extends DisplayCutoutInsets {

    public InsetValues systemGestureInsets = null;
    public InsetValues mandatoryGestureInsets = null;
    public InsetValues tappableElementInsets = null;

    public InsetsImplApi30(WindowInsetsWrapper insets, WindowInsets platformInsets) {
        super(insets, platformInsets);
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // Null means the value has not been converted yet. Later calls return the cached object,
        // because platformInsets is not replaced here.
        if (mandatoryGestureInsets == null) {
            mandatoryGestureInsets = InsetValues.toCompat(platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatoryGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = InsetValues.toCompat(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = InsetValues.toCompat(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        // The shrunk copy comes from the platform and is wrapped with a null first argument. This
        // instance and its caches are left untouched.
        return WindowInsetsWrapper.toWindowInsetsCompat(null, platformInsets.inset(left, top, right, bottom));
    }

    @Override
    public void setInsets(InsetValues insets) {
        // Intentionally left empty.
    }
}
