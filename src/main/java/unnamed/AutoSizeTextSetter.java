/*
 * Adapts TextSizeHook to an AppCompatTextView, passing the view and 10 to the superclass and
 * forwarding each auto-size callback to a static helper on that view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class AutoSizeTextSetter extends TextSizeHook {
    public final AppCompatTextView textView;

    public AutoSizeTextSetter(AppCompatTextView textView) {
        super(textView, 10);
        this.textView = textView;
    }

    @Override
    public final void applyAutoSizeStep(int minAutoSizeTextSize) {
        AppCompatTextView.f(this.textView, minAutoSizeTextSize);
    }

    @Override
    public final void applyAutoSizeMin(int minAutoSizeTextSize) {
        AppCompatTextView.c(this.textView, minAutoSizeTextSize);
    }
}
