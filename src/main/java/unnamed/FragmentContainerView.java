package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.FragmentContainer;

/**
 * One of the host activity's upper containers; kind 0 is the overlay (the dialog frame on large
 * screens), 1 the content of the bottom sheet, 2 the side container.
 */
public final class FragmentContainerView extends FragmentContainer {
    public final FragmentHostActivity host;
    public final int kind;
    public DeferredViewAction stateListener;

    public FragmentContainerView(Context context, FragmentHostActivity host, int kind) {
        super(context);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void setupPage(AccessRequestJob task) {
        runAfterLayout(task);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void setStateListener(DeferredViewAction listener) {
        this.stateListener = listener;
    }

    @Override
    public final FragmentNavigator createState() {
        switch (kind) {
            case 0:
                return host.secondaryNavigator;
            case 1:
                return host.primaryNavigator;
            default:
                return host.tertiaryNavigator;
        }
    }
}
