/*
 * Base insets behaviour that reports nothing and consumes nothing. Its getters return EMPTY, null
 * or false, its consume methods hand back the wrapped holder unchanged, its setters do nothing,
 * and inset returns the shared CONSUMED holder. Subclasses change behaviour by overriding the
 * getters. equals and hashCode, and the gesture-related getters, are all built on those getters,
 * so overrides carry through to them. CONSUMED is built once at class load with a builder chosen
 * by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class WindowInsetsImpl2 {

    /**
     * Shared holder with cutout, stable and system-window insets consumed; inset() in this base
     * class returns it.
     */
    public static final WindowInsetsHolder CONSUMED;

    public final WindowInsetsHolder insets;

    static {
        int i = Build.VERSION.SDK_INT;
        // Picks the builder for API 30+, 29 or older, then consumes through each returned holder's
        // impl. The consume methods that run are those of that impl, not necessarily this class's.
        CONSUMED = (
                (i >= 30) ? new InsetsBuilderApi30() :
                        (i >= 29) ? new InsetsBuilderApi29() :
                                new InsetsBuilderBase()
        ).build().impl.consumeCutout().impl.consumeStable().impl.consumeSystemWindow();
    }

    public WindowInsetsImpl2(WindowInsetsHolder insetsHolder) {
        this.insets = insetsHolder;
    }

    /**
     * The consume methods here consume nothing and return the holder this impl wraps, unchanged.
     */
    public WindowInsetsHolder consumeCutout() {
        return this.insets;
    }

    public WindowInsetsHolder consumeStable() {
        return this.insets;
    }

    public WindowInsetsHolder consumeSystemWindow() {
        return this.insets;
    }

    public void copyBounds(View view) {
    }


    public CutoutInfo getCutout() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsImpl2)) {
            return false;
        }
        WindowInsetsImpl2 that = (WindowInsetsImpl2) o;
        // Equal when roundness, consumed state, system-window insets, stable insets and cutout all
        // match. They are compared through the getters, so subclass overrides take part.
        return this.isRound() != that.isRound()
                || this.isConsumed() != that.isConsumed()
                || !ObjectUtils.equals(this.getSystemWindowInsets(), that.getSystemWindowInsets())
                || !ObjectUtils.equals(this.getStableInsets(), that.getStableInsets())
                || !ObjectUtils.equals(this.getCutout(), that.getCutout()) ? false : true;
    }

    /**
     * The type is ignored; every type reports EMPTY.
     */
    public InsetValues getInsets(int type) {
        return InsetValues.EMPTY;
    }


    /**
     * Mandatory gesture, gesture and tappable insets default to the system-window insets, so
     * overriding only getSystemWindowInsets changes all four.
     */
    public InsetValues getMandatoryGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetValues getStableInsets() {
        return InsetValues.EMPTY;
    }

    @Override
    public int hashCode() {
        // Hashes the same five getter values that equals compares, keeping the two consistent.
        return ObjectUtils.hash(this.isRound(),
                this.isConsumed(),
                this.getSystemWindowInsets(),
                this.getStableInsets(),
                this.getCutout());
    }

    public InsetValues getGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.EMPTY;
    }

    public InsetValues getTappableInsets() {
        return this.getSystemWindowInsets();
    }

    /**
     * The offsets are ignored; the result is CONSUMED whatever is passed.
     */
    public WindowInsetsHolder inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    /**
     * The three setters are no-ops here and only take effect in subclasses that override them.
     */
    public void setOverriddenInsets(InsetValues[] overriddenInsets) {
    }

    public void setRootInsets(WindowInsetsHolder windowInsets) {
    }

    public void setRootViewInsets(InsetValues viewInsets) {
    }

}
