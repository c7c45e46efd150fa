/*
 * Base screen fragment that wraps subclass content in an optional toolbar and owns two Scope
 * objects tied to the lifecycle. init creates destroyScope and stores the navigator before it
 * calls setup. onStart opens stopScope, which onStop closes, and onDestroy closes destroyScope.
 * createView builds the toolbar helper and container and gets the subclass view from
 * createContentView; onViewCreated then hands the built toolbar to onToolbarCreated. onDestroyView
 * and refreshToolbarState use toolbarHelper, so createView must have run before either is called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

abstract public class BaseFragment extends ScreenFragment implements MenuItemClickHandler {

    public Scope destroyScope;

    public Scope stopScope;

    static {
        CoroutineUtils.register("BaseSyncFragment");
    }

    @Override
    public boolean onBackPressed() {
        Logger.debug("BaseFragment", "[onBackPressed] - %s", getName());
        return false;
    }

    @Override
    public final boolean init(FragmentHostActivity activity, FragmentNavigator navigator) {
        destroyScope = new Scope();
        this.navigator = navigator;
        return setup(activity);
    }

    @Override
    public boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        return true;
    }

    public ViewGroup container;

    public QrViewBuilder toolbarHelper;
    public ViewGroup.MarginLayoutParams toolbarParams;

    public final String getStringOrEmpty(@StringRes int id) {
        // Returns an empty string instead of failing while no activity is attached.
        return activity != null ? activity.getString(id) : "";
    }

    public final String getStringFormatted(@StringRes int resId, Object... formatArgs) {
        return activity != null ? activity.getString(resId, formatArgs) : "";
    }

    public int getTitleRes() {
        return 0;
    }

    public boolean isContentFrame() {
        return this instanceof FileQuery;
    }

    public boolean hasToolbar() {
        return !(this instanceof WizardFragment);
    }

    // OVERRIDE FOR CUSTOMIZE TOOLBAR
    public void onToolbarCreated(@NonNull Toolbar toolbar) {

    }

    public final void runOnUiThread(Runnable action) {
        // Drops the action silently when no activity is attached or the action is null.
        if (activity != null && action != null)
            activity.runOnUiThread(action);
    }

    public void refreshToolbarState() {

        // Mode 3 is used on tablets and mode 1 otherwise; refresh runs only once the helper has a
        // scanner.
        toolbarHelper.mode = DeviceConfig.getInstance().isTablet() ? 3 : 1;

        if (toolbarHelper.scanner != null)
            toolbarHelper.refresh();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        if (hasToolbar())
            onToolbarCreated(toolbarHelper.toolbar);
    }

    @Override
    public void onDestroyView() {
        toolbarHelper.reset();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onStart() {
        // Each start gets a fresh scope, created before super.onStart so work launched there can
        // join it; onStop closes it.
        stopScope = new Scope();
        super.onStart();
    }

    @Override
    public void onStop() {
        stopScope.close();
        stopScope.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unlike onStop, this calls the superclass first and closes the scope afterwards.
        super.onDestroy();
        destroyScope.close();
        destroyScope.clear();
    }

    @Override
    public View createView(Context context) {
        boolean isContentFrame = isContentFrame();

        // Every view creation builds a new helper, which replaces the previous one.
        toolbarHelper = new QrViewBuilder(isContentFrame, navigator.theme);

        if (isContentFrame)
            container = new FrameLayout(context);
        else
            container = new LinearLayout(context);

        if (hasToolbar()) {
            if (!isContentFrame)
                ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);

            toolbarHelper.navigation = navigator.navigation;
            toolbarHelper.reset();
            toolbarHelper.prepare(context);

            toolbarHelper.toolbar.setOnMenuItemClickListener(this);

            toolbarHelper.toolbar.setNavigationOnClickListener(new ClickListener(this, 4));

            // The title resource applies only when the toolbar title is null and getTitleRes() is
            // non-zero.
            if (toolbarHelper.toolbar.getTitle() == null && getTitleRes() != 0)
                toolbarHelper.toolbar.setTitle(getTitleRes());

            View contentView = createContentView(LayoutInflater.from(context), container);

            // A null content view stops creation before anything has been added to the container.
            if (contentView == null)
                return null;

            // In a frame the content goes under the toolbar, in a vertical list after it
            container.addView(toolbarHelper.createLayout(context), toolbarParams = isContentFrame
                    ? LayoutParamsFactory.createFrameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : LayoutParamsFactory.createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Index 0 puts the content before the toolbar in a frame, so the toolbar is drawn on
            // top of it; index 1 puts it after the toolbar in the vertical list.
            container.addView(contentView, isContentFrame ? 0 : 1, LayoutParamsFactory.createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return container;
        } else
            return createContentView(LayoutInflater.from(context), container);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup parent);
}
