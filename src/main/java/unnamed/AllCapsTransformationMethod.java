/*
 * Returns the SingleLineTransformationMethod result in upper case using the public locale field,
 * and null when the superclass returns null; locale must be set first, because toUpperCase rejects
 * a null locale.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence transformation = super.getTransformation(source, view);
        if (transformation != null) {
            return transformation.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
