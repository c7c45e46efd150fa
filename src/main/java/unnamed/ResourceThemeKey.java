/*
 * Value key pairing Resources with a Theme. Two keys are equal when their resources are equal and
 * their themes are equal or both null, and the hash is built from both fields.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

import android.content.res.Resources;

public final class ResourceThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return result;
        }
        if (obj == null || ResourceThemeKey.class != obj.getClass()) {
            return false;
        }
        // resources is dereferenced directly, so it has to be non-null, while theme may be null.
        result = this.resources.equals(((ResourceThemeKey) obj).resources)
                && ObjectsCompat.equals(this.theme, ((ResourceThemeKey) obj).theme);
        return result;
    }

    @Override
    public final int hashCode() {
        // ObjectsCompat.hash accepts a null theme, which keeps it consistent with equals.
        return ObjectsCompat.hash(new Object[]{this.resources, this.theme});
    }
}
