/*
 * Static one-line pass-throughs to MenuItem for icon tint list and mode, numeric and alphabetic
 * shortcuts with modifier masks, content description and tooltip text. Each returns exactly what
 * the MenuItem call returns, and none checks the API level, so callers must only use them where
 * the platform MenuItem has these methods.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemCompat {
    public static ColorStateList getIconTintList(MenuItem menuItem) {
        return menuItem.getIconTintList();
    }

    /**
     * Setters return the MenuItem that the platform call returns, which allows calls to be
     * chained.
     */
    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList tint) {
        return menuItem.setIconTintList(tint);
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
        return menuItem.getIconTintMode();
    }

    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode tintMode) {
        return menuItem.setIconTintMode(tintMode);
    }

    /**
     * numericModifiers is a KeyEvent meta-state mask that must be held with the character for the
     * shortcut to fire.
     */
    public static MenuItem setNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        return menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        return menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static int getAlphabeticModifiers(MenuItem menuItem) {
        return menuItem.getAlphabeticModifiers();
    }

    /**
     * Sets both shortcuts at once, each with its own modifier mask.
     */
    public static MenuItem setShortcut(MenuItem menuItem, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return menuItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }

    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
        return menuItem.getTooltipText();
    }
}
