/*
 * Finishes hiding one of two panels of a FragmentHostActivity when an animation ends, and mode
 * chooses which panel. Mode 0 works on the dimming layer under the isAnimating flag and the
 * quaternaryRipple block. Every other mode works on the side container under isTransitioning and
 * senaryRipple. Each branch acts only while its flag is set and clears the flag first, so a second
 * end event for the same run does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final int mode;
    public final FragmentHostActivity activity;
    public final Callback2 listenerCallback;

    public AnimationEndListener(FragmentHostActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.listenerCallback = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FragmentHostActivity mainActivity;
        switch (mode) {
            case 0:
                try {
                    mainActivity = activity;
                    if (mainActivity.isAnimating) {
                        mainActivity.isAnimating = false;
                        // 8 is View.GONE, so the layer no longer takes space or receives touches.
                        mainActivity.dimmingLayer.setVisibility(8);
                        Callback2 callback = listenerCallback;
                        if (callback != null) {
                            callback.onComplete();
                        }
                        kotlin.jvm.functions.Function0 block = activity.quaternaryRipple;
                        if (block != null) {
                            block.invoke();
                            // The pending block is cleared after it runs, so it fires once per
                            // hide.
                            activity.quaternaryRipple = null;
                        }
                    }
                } catch (Exception e){
                    // A failure is wrapped with the exception's class and message and reported
                    // through AccessRepository instead of escaping the animator callback.
                    String message = "[MainActivityNew#hidePopupContainer] " + e.getClass() + "\n" + e.getMessage();
                    AccessRepository.reportException(new IllegalStateException(message, e));
                }
                break;
            default:
                try {
                    mainActivity = activity;
                    // Same sequence as mode 0, guarded by the transition flag.
                    if (mainActivity.isTransitioning) {
                        mainActivity.isTransitioning = false;
                        mainActivity.sideContainer.setVisibility(8);
                        Callback2 callback = listenerCallback;
                        if (callback != null) {
                            callback.onComplete();
                        }
                        kotlin.jvm.functions.Function0 block = activity.senaryRipple;
                        if (block != null) {
                            block.invoke();
                            activity.senaryRipple = null;
                        }
                    }
                } catch (Exception e){
                    String message = "[MainActivityNew#hideOverlayContainer] " + e.getClass() + "\n" + e.getMessage();
                    AccessRepository.reportException(new IllegalStateException(message, e));
                }
        }
    }
}
