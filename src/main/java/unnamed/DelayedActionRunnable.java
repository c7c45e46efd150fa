/*
 * Deferred work on an ActionBarDelegate, chosen by kind and run through the delegate's fields.
 * Kind 0 flushes pending panel menu invalidations. Any other kind shows the action mode popup and
 * makes its view visible, fading it in when it can.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;

    public DelayedActionRunnable(ActionBarDelegate host, final int p1) {
        this.kind = p1;
        this.host = host;
    }

    public final ActionBarDelegate host;

    @Override
    public final void run() {
        // Bit 1 requests panel 0 and bit 4096 requests panel 108. Both flags are then cleared, so
        // the next request starts from zero.
        if (this.kind == 0) {
            if ((1 & this.host.invalidatedFeatures) != 0) {
                this.host.doInvalidatePanelMenu(0);
            }

            if ((this.host.invalidatedFeatures & 4096) != 0) {
                this.host.doInvalidatePanelMenu(108);
            }

            this.host.invalidatePending = false;
            this.host.invalidatedFeatures = 0;
            return;
        }

        this.host.actionModePopup.showAtLocation(this.host.actionModeView, 55, 0, 0);
        // A fade still running from an earlier call is cancelled first, so two animations never
        // drive the same alpha.
        ViewAnimation currentAnimation = this.host.fadeAnimation;
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        // The fade runs only when the sub decor is installed, present and already laid out.
        // Otherwise the view is shown at full alpha at once.
        boolean shouldAnimate = false;
        if (this.host.subDecorInstalled) {
            ViewGroup subDecor = this.host.subDecor;
            if (subDecor != null) {
                WeakHashMap viewRegistry = ViewCompatHelper.viewRegistry;
                if (ViewAttachCompat.isLaidOut(subDecor)) {
                    shouldAnimate = true;
                }
            }
        }

        if (shouldAnimate) {
            // Alpha starts at 0 so the fade runs up to 1. The animation is stored on the delegate
            // so that a later run can cancel it.
            this.host.actionModeView.setAlpha(0.0F);
            ViewAnimation fadeIn = ViewCompatHelper.animate(this.host.actionModeView);
            fadeIn.alpha(1.0F);
            this.host.fadeAnimation = fadeIn;
            fadeIn.setListener(new ActionModeFadeListener(this, 0));
        } else {
            this.host.actionModeView.setAlpha(1.0F);
            this.host.actionModeView.setVisibility(0);
        }
    }
}
