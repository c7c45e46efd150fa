/*
 * Decorates another ScreenUtils: a typeface change is first passed to typefaceApplier.g with the
 * held context and paint, then forwarded to the delegate. Colour changes go straight to the
 * delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextPaintDelegate extends ScreenUtils {
    public final TypefaceApplier typefaceApplier;
    public final Context context;
    public final TextPaint paint;
    public final ScreenUtils delegate;

    public TextPaintDelegate(TypefaceApplier typefaceApplier, Context context, TextPaint paint, ScreenUtils delegate) {
        this.typefaceApplier = typefaceApplier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean override) {
        // The paint is handled before the delegate hears of the change.
        typefaceApplier.g(context, paint, typeface);
        delegate.applyTypeface(typeface, override);
    }

    @Override
    public final void applyColor(int textColor) {
        delegate.applyColor(textColor);
    }
}
