package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * A list screen: a BaseFragment whose entries can be selected (selection), with the lifecycle
 * steps list screens use: onCreate when set up, onCreateView for the content, onPrepareToolbar,
 * onResume/onPause while started, onDetach before it is destroyed.
 */
public abstract class BaseFragment2 extends BaseFragment implements EventCallback {
    public final SelectionController selection = new SelectionController();
    public boolean resumed;

    @Override
    public boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        return onCreate(activity);
    }

    public boolean onCreate(FragmentHostActivity activity) {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // The toolbar is prepared before the content is made: onCreateView may set its title.
        if (toolbarHelper != null && toolbarHelper.toolbar != null) {
            selection.toolbar = toolbarHelper.toolbar;
            selection.selectionToolbar = toolbarHelper.toolbar;
        }
        return onCreateView(inflater, parent);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onToolbarCreated(Toolbar toolbar) {
        selection.toolbar = toolbar;
        selection.selectionToolbar = toolbar;
        onPrepareToolbar(toolbar);
    }

    public void onPrepareToolbar(Toolbar toolbar) {
    }

    @Override
    public void onStart() {
        super.onStart();
        onResume();
    }

    public void onResume() {
        resumed = true;
    }

    @Override
    public void onStop() {
        onPause();
        super.onStop();
    }

    public void onPause() {
        resumed = false;
    }

    @Override
    public void onDestroy() {
        onDetach();
        super.onDestroy();
    }

    public void onDetach() {
    }

    public final boolean isResumed() {
        return resumed;
    }

    public String getTag() {
        return getName();
    }

    @Override
    public void onEvent(int event, Object... args) {
    }
}
