package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives the toolbar title of a container (kind as in ToolbarIconHandler) the screen it belongs to:
 * the top screen of that container.
 */
public final class ToolbarTitleHandler implements Function0<Object> {
    public final FragmentHostActivity activity;
    public final int kind;

    public ToolbarTitleHandler(FragmentHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ToolbarIconHandler.containerOf(activity, kind).getTopFragment();
    }
}
