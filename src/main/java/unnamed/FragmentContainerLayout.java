package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.FragmentContainer;

/** The host activity's main container: the screens under everything else. */
public final class FragmentContainerLayout extends FragmentContainer {
    public final FragmentHostActivity host;
    public DeferredViewAction stateListener;

    public FragmentContainerLayout(Context context, FragmentHostActivity host) {
        super(context);
        this.host = host;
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
        return host.quaternaryNavigator;
    }
}
