package unnamed;

import android.graphics.Insets;

/**
 * Thin wrapper over android.graphics.Insets.of taking left, top, right and bottom.
 */
public abstract class InsetsFactory
{
    public static Insets createInsets(final int n, final int n2, final int n3, final int n4) {
        return Insets.of(n, n2, n3, n4);
    }
}
