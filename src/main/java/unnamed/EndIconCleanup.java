/*
 * Detaches an end-icon behaviour from its host when mode is 0: the host's end-icon listener is
 * cleared, and the icon button loses its long-click listener and accessibility delegate. Any other
 * mode makes detach do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanup extends EndIconDelegate {
    public final int mode;

    public EndIconCleanup(EndIconHolder holder, int mode) {
        super(holder);
        this.mode = mode;
    }

    @Override
    public void detach() {
        switch (mode) {
            case 0:
                EndIconHolder holder = this.host;
                holder.endIconListener = null;
                CheckableImageButton endIconView = holder.endIconView;
                endIconView.setOnLongClickListener(null);
                AccessRepository.setAccessibilityDelegate(endIconView, null);
                return;
            default:
                return;
        }
    }
}
