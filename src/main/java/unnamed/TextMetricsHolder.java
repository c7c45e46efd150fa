/*
 * Caches the width and ascent of a string drawn with its own TextPaint, recomputing them only
 * after an appearance change marks the cache dirty. setAppearance applies the new
 * TypefaceApplier's measure state and then its draw state to the paint. In between, it copies the
 * owning view's drawable state onto the paint. It then tells the weakly held view to reset and
 * re-evaluate its state.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMetricsHolder {
    public TypefaceApplier appearance;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public float textAscent;
    public final FontCallback updateListener = new FontCallback(this, 1);
    public boolean textWidthDirty = true;
    public float textWidth;
    public WeakReference viewRef = new WeakReference(null);

    public TextMetricsHolder(StatefulView statefulView) {
        this.viewRef = new WeakReference(statefulView);
    }

    public final float getTextWidth(String str) {
        // While the cache is clean, the stored width is returned for any string passed, so a
        // different string gets the old width until the next appearance change.
        if (!this.textWidthDirty) {
            return this.textWidth;
        }
        measureText(str);
        return this.textWidth;
    }

    public final void measureText(String str) {
        TextPaint textPaint = this.paint;
        float f = 0.0f;
        // A null string measures as zero width and zero ascent; the ascent is stored as a positive
        // value because font metrics report it as negative.
        this.textWidth = str == null ? 0.0f : textPaint.measureText(str, 0, str.length());
        if (str != null) {
            f = Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.textAscent = f;
        this.textWidthDirty = false;
    }

    public final void setAppearance(TypefaceApplier typefaceApplier, Context context) {
        if (this.appearance != typefaceApplier) {
            this.appearance = typefaceApplier;
            if (typefaceApplier != null) {
                TextPaint textPaint = this.paint;
                FontCallback updateListener = this.updateListener;
                typefaceApplier.updateMeasureState(context, textPaint, updateListener);
                StatefulView view = (StatefulView) this.viewRef.get();
                if (view != null) {
                    textPaint.drawableState = view.getState();
                }
                typefaceApplier.updateDrawState(context, textPaint, updateListener);
                this.textWidthDirty = true;
            }
            // The owner is notified even when the new appearance is null, but only when it differs
            // from the current one.
            StatefulView owner = (StatefulView) this.viewRef.get();
            if (owner != null) {
                owner.reset();
                owner.onStateChange(owner.getState());
            }
        }
    }
}
