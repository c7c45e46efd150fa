package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the fade-out of a progress bar of FolderInfoFragment by hiding it (keeping its space):
 * kind 0 the access progress, kind 1 the selective-sync lock progress.
 */
public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final FolderInfoFragment owner;
    public final int kind;

    public ProgressHideListener(FolderInfoFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (kind == 0) {
            owner.accessProgress.setVisibility(4);
        } else {
            owner.lockProgress.setVisibility(4);
        }
    }
}
