package unnamed;

import android.view.View;

import com.ralvovio.syncbase.SimpleNavigationController;

/**
 * Runs when a popped screen has animated out (SimpleNavigationController.pop): the screen is stopped,
 * its view removed and the screen destroyed, and the one below hears it is on top again, as an
 * unanimated pop does at once.
 */
public final class PopTransition implements NoArgFunction {
    public SimpleNavigationController controller;
    public boolean popping;
    public ScreenFragment fragment;
    public View view;
    public ScreenFragment nextFragment;

    @Override
    public Object invoke() {
        fragment.onStop();
        controller.removeView(view);
        fragment.destroy();
        if (nextFragment != null) {
            nextFragment.onReturnedTo();
        }
        return kotlin.Unit.INSTANCE;
    }
}
