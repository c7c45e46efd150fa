/*
 * Counts text as spanned only when it is a PrecomputedText or a SpannableBase; every other
 * CharSequence, plain strings included, gives false.
 */
package unnamed;

import android.text.PrecomputedText;

public final class SpannableTextFilter extends AppServiceHub {

    public SpannableTextFilter(int i) {
        super(i);
    }

    @Override
    public final boolean isSpannedText(CharSequence text) {
        return (text instanceof PrecomputedText) || (text instanceof SpannableBase);
    }
}
