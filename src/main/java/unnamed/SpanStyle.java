/*
 * Zero-argument Kotlin function that returns a new foreground-color span in the stored color on
 * each call.
 */
package unnamed;

import android.text.style.ForegroundColorSpan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpanStyle extends Lambda implements Function0 {

    /** The search-match highlight of the list items (the app's blue). */
    public static final SpanStyle DEFAULT = new SpanStyle(0xFF0097EE);

    public final int color;

    public SpanStyle(int color) {
        super(0);
        this.color = color;

    }

    @Override
    public final Object invoke() {
        // A fresh span each time, because setting the same span object again on a Spannable moves
        // it instead of adding a second one.
        return new ForegroundColorSpan(this.color);
    }

}
