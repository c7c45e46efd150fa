package unnamed;

import com.ralvovio.syncbase.SimpleNavigationController;

/**
 * Runs when a pushed screen has animated in; kind 24: the screen it covers is stopped and its view
 * removed from the controller.
 */
public final class PushTransitionCallback implements NoArgFunction {
    public final SimpleNavigationController controller;
    public final ScreenFragment fragment;
    public final ScreenFragment previous;
    public final int kind;

    public PushTransitionCallback(SimpleNavigationController controller, ScreenFragment fragment, ScreenFragment previous, int kind) {
        this.controller = controller;
        this.fragment = fragment;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                if (previous != null && previous.isAttached()) {
                    previous.onStop();
                    controller.removeView(previous.getView());
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
