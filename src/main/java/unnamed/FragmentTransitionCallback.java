package unnamed;

import android.view.View;

import com.ralvovio.syncbase.FragmentContainer;

/**
 * End of a screen's slide into a container (kind 2): the screen it covers stops and its view
 * leaves the container (it stays in the stack and comes back when the new one is closed).
 */
public final class FragmentTransitionCallback implements NoArgFunction {
    public final ScreenFragment previous;
    public final FragmentContainer container;
    public final ScreenFragment next;
    public final int kind;

    public FragmentTransitionCallback(ScreenFragment previous, FragmentContainer container, ScreenFragment next, int kind) {
        this.previous = previous;
        this.container = container;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (container.fragments.contains(previous)) {
            if (previous.started) {
                previous.onStop();
            }
            View view = previous.getContentView();
            if (view != null) {
                container.removeView(view);
            }
        }
        next.onShown();
        return null;
    }
}
