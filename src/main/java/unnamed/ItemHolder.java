package unnamed;

import android.view.View;

/**
 * A row whose bound views include a progress indicator (DeferredActionRunner kind 13 shows it).
 */
public final class ItemHolder {
    public final Binding binding;

    public ItemHolder(Binding binding) {
        this.binding = binding;
    }

    /** The row's views. */
    public static final class Binding {
        public final View progressView;

        public Binding(View progressView) {
            this.progressView = progressView;
        }
    }
}
