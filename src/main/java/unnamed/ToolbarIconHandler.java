package unnamed;

import com.ralvovio.syncbase.FragmentContainer;

import kotlin.jvm.functions.Function0;

/**
 * The navigation icon of a toolbar in one of the host's containers (kind as in Config.toIndex: 1
 * content, 2 overlay, 3 side, 0 main): the top screen may handle it, else it is closed.
 */
public final class ToolbarIconHandler implements Function0<Object> {
    public final FragmentHostActivity activity;
    public final int kind;

    public ToolbarIconHandler(FragmentHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public static FragmentContainer containerOf(FragmentHostActivity activity, int kind) {
        switch (kind) {
            case 1:
                return activity.contentContainer;
            case 2:
                return activity.overlayContainer;
            case 3:
                return activity.sideContainer;
            default:
                return activity.mainContainer;
        }
    }

    @Override
    public final Object invoke() {
        FragmentContainer container = containerOf(activity, kind);
        ScreenFragment top = container.getTopFragment();
        if (top != null && !top.handleBackPressed() && !activity.hasPendingTransitions()) {
            activity.fragmentManager.popFragment(container);
        }
        return null;
    }
}
