package unnamed;

/**
 * The toolbar navigation (back) action of a MainNavigationFragment stack: kind 0 closes the top
 * screen of the left stack, kind 1 the top screen of the main (detail) stack.
 */
public final class ScreenAction implements NoArgFunction {
    public final MainNavigationFragment fragment;
    public final int kind;

    public ScreenAction(MainNavigationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                fragment.getLeftController().pop(true);
                break;
            default:
                fragment.getMainController().pop(true);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
