package unnamed;

import android.view.View;

/**
 * Told when a group of view animations starts, pauses on a view, and ends.
 */
public interface AnimationGroupListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationPause(View view);
}
