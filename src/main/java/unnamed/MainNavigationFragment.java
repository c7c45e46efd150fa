/*
 * Builds the main screen: a left stack rooted at the transfers list and a main (detail) stack. The
 * two stacks sit side by side on tablets and overlap on phones, all inside a drawer layout whose
 * side panel holds a menu table. onAttach must run before onCreateView, since it creates the
 * TransfersFragment that the view build pushes and whose toolbar and listener list the drawer
 * uses. Back presses go to the drawer first, then the main stack, then the left stack. Menu,
 * transfer and folder callbacks open further screens through the host activity's containers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvovio.syncbase.SimpleNavigationController;
import com.ralvovio.syncbase.ui.table.TableView;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

public final class MainNavigationFragment extends ScreenFragment implements BackPressListener, NavigationListener {
    /**
     * This field is created in onAttach and becomes the left stack's root in onCreateView, so it
     * is null before onAttach.
     */
    public TransfersFragment transfersFragment;
    public NavigationDrawer navigationDrawer;
    public SimpleNavigationController mainController;
    public SimpleNavigationController leftController;
    /**
     * A placeholder with a header and logo, used as the main stack's empty view.
     */
    public View rightStub;
    /**
     * True on tablets, where it decides that the stacks sit side by side and that the separator is
     * shown.
     */
    public boolean wideLayout;
    public View separator;

    public final SimpleNavigationController getMainController() {
        return mainController;
    }

    public final SimpleNavigationController getLeftController() {
        return leftController;
    }

    /** Shows a screen on the main (detail) stack; MultiCaseLambda kind 0 calls it. */
    public final void showFragment(BaseFragment fragment, Bundle bundle, boolean animated) {
        getMainController().push(this.activity, fragment, bundle, true, animated);
    }

    @Override
    public final boolean handleBackPress() {
        // The order matters: an open drawer takes the press first, then the main stack's own back
        // handling, then popping the main stack. Only when the main stack is empty does the left
        // stack get the press.
        DrawerLayout drawerLayout = this.navigationDrawer.drawerLayout;
        // 3 is Gravity.LEFT.
        boolean z = drawerLayout.isDrawerOpen(3);
        if (z) {
            this.navigationDrawer.drawerLayout.closeDrawer(3);
            return true;
        } else if (getMainController().handleBack()) {
            return true;
        } else {
            if (!getMainController().backStack.isEmpty()) {
                // On tablets the last detail screen goes without animation, uncovering the stub.
                getMainController().pop(DeviceConfig.getInstance().isTablet() ? getMainController().backStack.size() > 1 : true);
                return true;
            }
            // This is reached only when the main stack is empty, and the left stack decides
            // whether the press is consumed.
            return getLeftController().handleBack();
        }
    }

    @Override
    public final View onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(-328966);
        ScreenAction func = new ScreenAction(this, 1);
        MultiCaseLambda func2 = new MultiCaseLambda(this, 0);
        QrTheme qrTheme = QrTheme.DARK;
        this.mainController = new SimpleNavigationController(context, new FragmentNavigator(func, func2, 4));
        this.leftController = new SimpleNavigationController(context, new FragmentNavigator(new ScreenAction(this, 0), null, 12));
        FrameLayout frameLayout2 = new FrameLayout(this.activity);
        frameLayout2.setBackgroundColor(-855310);
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageResource(com.ralvovio.sync.R.drawable.ic_empty_state_logo);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        View view = new View(this.activity);
        view.setBackgroundColor(-16777140);
        // The header starts full width with a base height of 64 from the factory, and the next
        // lines raise that height by the status bar.
        FrameLayout.LayoutParams createParams = LayoutParamsFactory.createParams(-1, 64);
        int height = createParams.height;
        // Extend the header by the status bar height, 25dp if the system does not define it
        Context holderContext = (Context) ContextHolder.holder.context;
        int identifier = holderContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing. For example, a base of 168 with a
        // 72-pixel status bar gives a header of 240.
        createParams.height = (identifier != 0 ? holderContext.getResources().getDimensionPixelSize(identifier) : Formatters.dpToPx(25)) + height;
        frameLayout2.addView(view, createParams);
        frameLayout2.addView(imageView, LayoutParamsFactory.createMarginParams(-1, -1, 17, 24, 96, 24, 40));
        this.rightStub = frameLayout2;
        // The stub fills the main area whenever the main stack holds no screen.
        getMainController().setEmptyView(this.rightStub);
        boolean isTablet = DeviceConfig.getInstance().isTablet();
        this.wideLayout = isTablet;
        // This width is the screen width in dp divided by 2.618034 and truncated, so 1280 gives
        // 488. The same value sets the main stack's left margin and the separator's position.
        int i = (int) (this.activity.getResources().getConfiguration().screenWidthDp / 2.618034f);
        // On phones the left stack fills the width and the main stack, added after it, lies on
        // top. On tablets the left stack takes width i and the main stack starts at margin i.
        frameLayout.addView(getLeftController(), LayoutParamsFactory.createParams(isTablet ? i : -1, -1));
        frameLayout.addView(getMainController(), LayoutParamsFactory.createMarginParams(-1, -1, 0, this.wideLayout ? i : 0, 0, 0, 0));
        this.separator = new View(context);
        this.separator.setBackgroundColor(-2002081110);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.separator.setVisibility(this.wideLayout ? 0 : 8);
        // The separator is one unit wide and placed at i - 1, on the left pane's right edge. Its
        // position is set even on phones, where it is hidden.
        frameLayout.addView(this.separator, LayoutParamsFactory.createMarginParams(1, -1, 0, i - 1, 0, 0, 0));
        // On tablets the logo stub shows in the main area beside the list right away.
        if (this.wideLayout) {
            getMainController().showEmptyView();
        }
        SimpleNavigationController leftController = getLeftController();
        FragmentHostActivity fragmentHostActivity = this.activity;
        // The transfers list becomes the left stack's root without animation, which needs
        // transfersFragment to have been set in onAttach.
        leftController.push(fragmentHostActivity, this.transfersFragment, null, false, false);
        NavigationDrawer navigationDrawer2 = new NavigationDrawer();
        this.navigationDrawer = navigationDrawer2;
        TransfersFragment transfersFragment2 = this.transfersFragment;
        FragmentHostActivity activity = transfersFragment2.activity;
        navigationDrawer2.drawerLayout = new DrawerLayout(activity);
        ViewGroup coordinatorLayout = new CoordinatorLayout(activity);
        // The nesting is drawer layout, then coordinator layout, then the root frame, and the
        // drawer layout is the view this method returns.
        coordinatorLayout.addView(frameLayout, new CoordinatorLayout.LayoutParams(-1, -1));
        navigationDrawer2.drawerLayout.addView(coordinatorLayout, new DrawerLayout.LayoutParams(-1, -1));
        FragmentCallback callback = new FragmentCallback(this, 4);
        navigationDrawer2.tableView = new TableView(activity, callback);
        ViewGroup frameLayout3 = new FrameLayout(activity);
        frameLayout3.addView(navigationDrawer2.tableView, LayoutParamsFactory.createParams(-1, -1));
        // The side panel is 300dp wide and full height.
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(Formatters.dpToPx(300), -1);
        // Gravity.START
        layoutParams.gravity = 8388611;
        navigationDrawer2.drawerLayout.addView(frameLayout3, layoutParams);
        DrawerLayout drawerLayout3 = navigationDrawer2.drawerLayout;
        Toolbar toolbar = transfersFragment2.toolbarHolder.toolbar;
        // The toggle is bound to the transfers toolbar, registered as a drawer listener and synced
        // once right after creation.
        DrawerToggle drawerToggle = navigationDrawer2.toggle = new DrawerToggle(activity, drawerLayout3, toolbar);
        navigationDrawer2.drawerLayout.addDrawerListener(drawerToggle);
        navigationDrawer2.toggle.syncState();
        NavigationDrawerListener navigationDrawerListener = new NavigationDrawerListener(navigationDrawer2);
        // The listener is added while holding the list's monitor.
        synchronized (transfersFragment2.listeners) {
            transfersFragment2.listeners.add(navigationDrawerListener);
        }
        // This is registered under 15 here, and onDestroy unregisters it with the same 15, so the
        // two values must stay matched.
        Analytics.getInstance().register(navigationDrawer2, 15);
        navigationDrawer2.attach();
        return navigationDrawer2.drawerLayout;
    }

    public final void handleMenuAction(int i) {
        // Cases 0, 3 and 4 open screens in the full container, 2 opens settings in the side
        // container, 1 only closes the drawer and 5 refreshes services. Every value, including
        // unknown ones, ends by closing the drawer.
        switch (i) {
            case 0:
                this.activity.addFragmentToContainer(new HostBrowserFragment(), null, Config.fullContainer());
                break;
            case 1:
                this.navigationDrawer.drawerLayout.closeDrawer(3);
                break;
            case 2:
                this.activity.addFragmentToContainer(new SettingsFragment(), null, Config.sideContainer());
                break;
            case 3:
                this.activity.addFragmentToContainer(new SwitchLibraryFragment(), null, Config.fullContainer());
                break;
            case 4:
                this.activity.addFragmentToContainer(new AboutFragment(), null, Config.fullContainer());
                break;
            case 5:
                ((AppContainer) AppContainer.instanceHolder.get()).services.refresh();
                break;
        }
        this.navigationDrawer.drawerLayout.closeDrawer(3);
    }

    @Override
    public final void onTransferAction(BaseTransfer baseTransfer, SyncEntry syncEntry, int i, NodeId nodeId) {
        // A null transfer opens nothing, but syncEntry is dereferenced below, so it must be
        // non-null whenever baseTransfer is.
        if (baseTransfer == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("folder_id", baseTransfer.getId());
        bundle.putLong("entry_id", syncEntry.getId());
        // folder_type carries the enum ordinal, so reordering that enum changes the value the info
        // screen receives.
        bundle.putInt("folder_type", baseTransfer.getType().ordinal());
        bundle.putInt("mode", Config.modeValue(i));
        bundle.putString("node", syncEntry.parentPath());
        this.activity.addFragmentToContainer(new FileInfoFragment(nodeId), bundle, Config.detailContainer());
    }

    @Override
    public final void onFolderSelected(SyncFolder syncFolder) {
        // A null folder opens nothing.
        if (syncFolder == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("folder", syncFolder.getPath());
        this.activity.addFragmentToContainer(new FolderInfoFragment(), bundle, Config.detailContainer());
    }

    @Override
    public final boolean onAttach(FragmentHostActivity activity) {
        // The transfers fragment is created before the view exists, with its update state cleared
        // and createdAt set to now. Its callback adapter also holds this fragment.
        TransfersFragment transfersFragment2 = new TransfersFragment();
        transfersFragment2.createdAt = System.currentTimeMillis();
        transfersFragment2.pendingUpdate = false;
        transfersFragment2.lastUpdateTime = 0L;
        transfersFragment2.callback = new CallbackAdapter(6, transfersFragment2, this);
        this.transfersFragment = transfersFragment2;
        super.onAttach(activity);
        return true;
    }

    /** The screens on top of both stacks start and stop with this one. */
    @Override
    public final void onStart() {
        super.onStart();
        // The left stack is handled first, then the main stack, and the started flag keeps a
        // screen from being started twice.
        for (SimpleNavigationController controller : new SimpleNavigationController[]{getLeftController(), getMainController()}) {
            ScreenFragment top = controller.getTopFragment();
            if (top != null && !top.started) {
                top.onStart();
            }
        }
    }

    @Override
    public final void onStop() {
        // The top screens stop before this fragment's own super.onStop, the reverse of onStart,
        // where super runs first.
        for (SimpleNavigationController controller : new SimpleNavigationController[]{getLeftController(), getMainController()}) {
            ScreenFragment top = controller.getTopFragment();
            if (top != null && top.started) {
                top.onStop();
            }
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Analytics.getInstance().unregister(this.navigationDrawer, 15);
    }
}
