package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the bottom system inset for the bottom sheet's padding and lets the root view apply the
 * insets as it does by itself (it fits system windows).
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final FragmentHostActivity activity;

    public InsetsListener(FragmentHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ChangeListener.bottomInset = insets.getSystemWindowInsetBottom();
        return view.onApplyWindowInsets(insets);
    }
}
