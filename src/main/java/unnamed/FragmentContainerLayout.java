package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.FragmentContainer;

import kotlin.jvm.functions.Function0;

/** The host activity's main container: the screens under everything else. */
public final class FragmentContainerLayout extends FragmentContainer {
    public final FragmentHostActivity host;
    public Function0 stateListener;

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
    public final void setStateListener(Function0 listener) {
        this.stateListener = listener;
    }

    @Override
    public final FragmentNavigator createState() {
        return host.quaternaryNavigator;
    }
}
