/*
 * Hosts four SimpleNavigationController stacks (main, side, detail and overlay) and routes pages
 * between them. onCreate builds the layout, putting the side stack in a dimmed, centered frame on
 * tablets or using a SlidingLayout on phones, then runs either migration or initialize, which
 * pushes the launch page. pushController chooses a stack from the page's slot through SlotMap and
 * reveals that stack's container when its first page arrives. popController and onBackPressed act
 * on the first non-empty stack in the order overlay, detail, side, main. Lifecycle, configuration,
 * insets and activity results are forwarded to the stacks' pages, and static accessors expose
 * private fields such as transitioning and visibleHeight to code outside the class.
 */
package com.ralvovio.sync.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.ralvovio.sync.R;
import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.ui.SimpleNavigationController;
import com.ralvovio.sync.ui.view.NotificationView;
import com.ralvovio.sync.utils.AddTransferResult;

import unnamed.AppUtils;
import unnamed.AnimUtils;
import unnamed.BaseActivity;
import unnamed.Dialogs;
import unnamed.DeviceConfig;
import unnamed.EventDispatcher;
import unnamed.EventListener;
import unnamed.HideAnimationListener;
import unnamed.IntentRouter;
import unnamed.LaunchRequest;
import unnamed.LayoutListener;
import unnamed.LayoutUtils;
import unnamed.Logger;
import unnamed.MainNavigationController;
import unnamed.MigrationHelper;
import unnamed.NotificationDelegate;
import unnamed.OverlayNavigationController;
import unnamed.Page;
import unnamed.PageMode;
import unnamed.PendingRunnable;
import unnamed.PendingTransition;
import unnamed.PermissionCallback;
import unnamed.PermissionHandler;
import unnamed.PermissionManager;
import unnamed.PopAnimationListener;
import unnamed.SettingsStore;
import unnamed.ShowAnimationListener;
import unnamed.SettleRunnable;
import unnamed.SlidingLayout;
import unnamed.SlotMap;
import unnamed.SystemUiListener;
import unnamed.TouchListener;
import unnamed.TransferManager;
import unnamed.InsetsListener;
import unnamed.CoreManager;
import unnamed.OnHiddenCallback;
import unnamed.SlidingSetupListener;
import unnamed.ViewTreeHelper;

public class MainActivityNew extends BaseActivity implements EventListener {

    /**
     * Static accessors like this one take the activity as an argument and read or write its
     * private fields for code outside the class; this one returns the height it stored.
     */
    public static int setVisibleHeight(MainActivityNew man, int h) {
        return man.visibleHeight = h;
    }

    public static boolean isActivityBusy(MainActivityNew man) {
        return man.isBusy();
    }

    /**
     * Fixed once when the class loads, at 6 on wide screens and 2 otherwise, so later
     * configuration changes do not alter it.
     */
    public static final int spanCount = AppUtils.isWideScreen() ? 6 : 2;
    private SimpleNavigationController mainNavigation;
    private SimpleNavigationController sideNavigation;
    private SimpleNavigationController detailNavigation;
    private SimpleNavigationController overlayNavigation;
    private NotificationView notificationView;
    private FrameLayout rootLayout;

    private FrameLayout contentFrame;
    /**
     * Written only through setVisibleHeight and read by onVisibleDisplayFrameChanged.
     */
    private int visibleHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private Rect visibleRect = new Rect();
    /**
     * True between onStart and onStop. It is handed to SimpleNavigationController.push, so pages
     * pushed while the activity is stopped are attached but not started.
     */
    private boolean resumed = false;
    /**
     * Bound to the main looper; runPendingTransition posts through it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // attachToRoot is false because the layout is added below, either directly to rootLayout
        // or through SlidingLayout.
        View drawerContent = LayoutInflater.from(this).inflate(R.layout.activity_main_new, (ViewGroup) findViewById(android.R.id.content), false);

        // Added to the main stack at index 0. Since push appends page views, the backdrop always
        // stays beneath the main pages.
        backdropFrame = new FrameLayout(MainActivityNew.this);
        backdropFrame.setBackgroundColor(0xdd000000);
        mainNavigation = new MainNavigationController(this, this);
        mainNavigation.setLayoutParams(LayoutUtils.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT));
        mainNavigation.addView(backdropFrame, 0, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentHolder = (FrameLayout) drawerContent.findViewById(R.id.content_holder);
        contentHolder.addView(mainNavigation, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sideNavigation = new SimpleNavigationController(this);
        // On tablets the side stack lives in secondaryFrame, centered inside dimFrame, which is
        // appended to the main stack and kept GONE until a dialog page is pushed.
        if (DeviceConfig.getInstance().isTablet) {
            dimFrame = new FrameLayout(MainActivityNew.this);
            dimFrame.setLayoutParams(LayoutUtils.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT));
            dimFrame.setBackgroundColor(0x99000000);
            final int[] position = new int[2];
            dimFrame.setOnTouchListener(new TouchListener(this, position));
            secondaryFrame = new FrameLayout(this);
            secondaryFrame.setLayoutParams(LayoutUtils.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams lp = LayoutUtils.createFrameWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            Point size = AppUtils.getDisplaySize();
            // The dialog is 83 percent of the shorter display side wide, with a height 1.145 times
            // its width; a 1200x1920 display gives 996 by 1140. onConfigurationChanged and
            // onVisibleDisplayFrameChanged repeat this formula, so all three must change together.
            lp.width = (int) (Math.min(size.x, size.y) * 0.83f);
            lp.height = (int) (lp.width * 1.145f);
            dimFrame.addView(secondaryFrame, lp);
            sideNavigation.setBackgroundResource(R.drawable.bg_shadow);
            secondaryFrame.addView(sideNavigation, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mainNavigation.addView(dimFrame, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dimFrame.setVisibility(View.GONE);
            rootLayout.addView(drawerContent, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // On phones the inflated content is handed to SlidingLayout, and its rootView goes
            // into the window instead.
            slidingPanel = SlidingLayout.create(this, drawerContent, new SlidingSetupListener(this));
            rootLayout.addView(slidingPanel.rootView, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final View activityRoot = getWindow().getDecorView().getRootView();
        // Global layout listener on the decor root; onDestroy removes it only on the tablet path.
        layoutListener = new LayoutListener(this, activityRoot);
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        detailNavigation = new SimpleNavigationController(this);
        overlayNavigation = new OverlayNavigationController(this);
        // Added after the drawer content so the overlay stack draws above it; notificationView,
        // added later, draws above both.
        rootLayout.addView(overlayNavigation, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        setContentView(rootLayout);

        // On the first run, migration starts instead of initialize. The flag is written right
        // after, so the next onCreate calls initialize directly, and the incoming intent is routed
        // only after either path.
        if (!SettingsStore.wasMigrated()) {
            applyTransition(null, false);
            MigrationHelper.start(this);
        } else {
            initialize();
        }
        SettingsStore.putBoolean("was_migration", true);
        IntentRouter.getInstance().handle(getIntent());

        notificationView = new NotificationView(this);
        notificationView.setVisibility(View.GONE);
        notificationView.setDelegate(new NotificationDelegate(this));
        rootLayout.addView(notificationView, NotificationView.createLayoutParams());

        // systemUiListener is set by a field initializer, which runs at construction, so it is
        // already non-null here.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(systemUiListener);

        if (AppUtils.supportsMultiWindow()) {
            isInMultiWindowMode();
        }

        // applyInsets below forwards insets to every page of all four stacks.
        if (AppUtils.supportsWindowInsets()) {
            rootLayout.setFitsSystemWindows(true);
            rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        }

        // Events 10 and 61 are handled in onEvent and are unregistered with the same ids in
        // onDestroy.
        EventDispatcher.getInstance().register(this, new int[]{10, 61});
    }

    private View.OnSystemUiVisibilityChangeListener systemUiListener = new SystemUiListener();

    @Override
    public final void onEvent(int event, Object... params) {
        switch (event) {
            case 61: {
                // Event 61 carries an AddTransferResult as its first parameter. errorCode 0 shows
                // the transfer's name in the notification view; any other code shows an error
                // dialog.
                AddTransferResult result = (AddTransferResult) params[0];
                if (result.errorCode == 0) {
                    notificationView.setDescriptionAndShow(TransferManager.getInstance().getTransfer(result.transferId).getUIName());
                } else {
                    Dialogs.showError(AppUtils.errorMessage(result.errorCode));
                }
                break;
            }

            case 10: {
                // Event 10 checks conditions in a fixed priority: missing storage, then a fatal
                // state that closes the activity, then a network error, then a generic message.
                if (CoreManager.getInstance().storageMissing) {
                    Dialogs.showStorageError();
                } else if (CoreManager.getInstance().isFatal()) {
                    finish();
                } else if (CoreManager.getInstance().networkError) {
                    Dialogs.showMessage(MainActivityNew.this, null, getString(2131755835));
                } else {
                    Dialogs.showMessage(MainActivityNew.this, null, getString(R.string.unknown_error));
                }
                break;
            }
        }
    }

    @Override
    protected final void onResumeInternal() {
        // Only the detail stack's top page follows activity resume and pause here.
        detailNavigation.resumeTop();
    }

    @Override
    protected final void onPauseInternal() {
        detailNavigation.pauseTop();
    }

    /**
     * All stacks are cleared first, so every call starts from an empty state before the launch
     * page goes into the main slot and its transition is applied.
     */
    public final void initialize() {
        popAllControllers();

        LaunchRequest req = new LaunchRequest();
        push(req, null);
        applyTransition(req.args.transition, true);

        PermissionManager.getInstance().request("android.permission.WRITE_EXTERNAL_STORAGE", false, permissionCallback);

        // The guard adds detailNavigation to its container only once, since a second addView of a
        // view that already has a parent would throw. Tablets use drawerContainer, phones the
        // sliding panel.
        if (contentFrame == null) {
            contentFrame = DeviceConfig.getInstance().isTablet ? drawerContainer : slidingPanel.panel;
            contentFrame.addView(detailNavigation, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Tablets lock the drawer closed and close it. Phones slide the panel to its closed position
     * and, when a settle is pending, post a SettleRunnable.
     */
    private void closeDrawerOrSlide() {
        if (DeviceConfig.getInstance().isTablet) {
            if (drawerView != null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerView);
                drawerLayout.closeDrawer(drawerView);
            }
        } else {
            slidingPanel.dragHelper.smoothSlideViewTo(slidingPanel.panel, slidingPanel.panel.getLeft(), slidingPanel.closedTop);
            slidingPanel.rootView.postInvalidate();
            if (slidingPanel.pendingSettle != null) {
                slidingPanel.handler.post(new SettleRunnable(slidingPanel));
            }
        }
    }

    /**
     * Does nothing without dimFrame, which is the phone case. transitioning is set so isBusy
     * ignores back presses during the fade, and any running animation is cancelled first so a
     * fade-in cannot overrule the fade-out.
     */
    private void animateDimOut(OnHiddenCallback callback) {
        if (dimFrame == null) {
            return;
        }
        transitioning = true;
        dimFrame.animate().cancel();
        dimFrame.animate().alpha(0f).setDuration(200).setListener(new HideAnimationListener(this, callback)).start();
        hideBackdrop();
    }

    /**
     * navMode is read by popController, which turns a non-zero value into a PendingTransition on
     * pops without animation.
     */
    public final boolean pushWithMode(Page page, int mode, Bundle args) {
        page.navMode = mode;
        return push(page, args);
    }

    public final boolean pushWithModeAndFlags(Page page, int mode, Bundle args, int flags) {
        page.navMode = mode;
        return pushController(page, args, flags);
    }

    /**
     * Routes through the main slot.
     */
    public final boolean push(Page page, Bundle args) {
        return pushController(page, args, PageMode.main);
    }

    private FrameLayout contentHolder;

    /**
     * The slot is stored on the page before routing. Only the main stack is searched for an equal
     * key; if one is found, the pages above it are popped without animation and true is returned
     * with no push. Example: with main [A, B, C] and a page keyed like B, index is 1, so one
     * popController(false) runs.
     */
    public final boolean pushController(Page page, Bundle args, int flags) {
        page.slot = flags;

        int index = -1;
        for (int i = 0; i < mainNavigation.size(); i++) {
            Page chp = mainNavigation.controllers.get(i);
            if (chp.getKey().equals(page.getKey())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            for (int i = mainNavigation.size() - 1; i > index; i--) {
                popController(false);
            }
            return true;
        }

        SimpleNavigationController nc = mainNavigation;
        // flags are 1-based here. A SlotMap value of 2 picks the side stack, 3 the detail stack, 4
        // the overlay stack, and anything else the main stack.
        switch (SlotMap.indices[flags - 1]) {
            case 2:
                nc = sideNavigation;
                break;
            case 3:
                nc = detailNavigation;
                break;
            case 4:
                nc = overlayNavigation;
                break;
        }
        boolean wasEmpty = nc.isEmpty();
        // Only a push onto a non-empty stack animates; the first page appears at once.
        boolean ret = nc.push(this, page, args, resumed, false == wasEmpty);
        // The first page in a stack also opens its container. A dialog fades dimFrame in over 200
        // ms and resumes the page, a drawer opens the tablet drawer or slides up the phone panel,
        // and any other slot just resumes the page.
        if (wasEmpty && ret) {
            if (flags == PageMode.dialog) {
                if (dimFrame != null) {
                    transitioning = true;
                    dimFrame.animate().cancel();
                    // Alpha goes to 0 before the frame becomes visible, and bringToFront lifts it
                    // above main pages appended after it.
                    dimFrame.setAlpha(0f);
                    dimFrame.bringToFront();
                    dimFrame.setVisibility(View.VISIBLE);
                    dimFrame.animate().alpha(1f).setDuration(200).setListener(new ShowAnimationListener(this)).start();
                    showBackdrop();
                }
                page.resume();
            } else {
                if (flags == PageMode.drawer) {
                    if (DeviceConfig.getInstance().isTablet) {
                        if (drawerView != null) {
                            drawerLayout.openDrawer(drawerView);
                            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawerView);
                        }
                    } else {
                        final SlidingLayout sp = slidingPanel;
                        // The opened flag keeps a second drawer push from restarting the slide.
                        if (!sp.opened) {
                            sp.opened = true;
                            int h = sp.panel.getHeight();

                            // Start from the closed position and slide up to the open one
                            sp.panel.setTop(sp.closedTop);
                            sp.panel.setBottom(sp.closedTop + h);
                            sp.panel.setVisibility(View.VISIBLE);
                            sp.dimView.setVisibility(View.VISIBLE);
                            sp.dragHelper.smoothSlideViewTo(sp.panel, sp.panel.getLeft(), sp.openTop);
                            sp.rootView.setBackgroundColor(SyncApplication.getInstance().getResources().getColor(R.color.black_12_percent));
                            sp.rootView.postInvalidate();
                        }
                    }
                } else {
                    page.resume();
                }
            }
        }
        return ret;
    }

    /**
     * Clears every stack, fades out the dim frame and closes the drawer or panel.
     */
    private void popAllControllers() {
        mainNavigation.clearAll();
        detailNavigation.clearAll();
        sideNavigation.clearAll();
        overlayNavigation.clearAll();
        animateDimOut(null);
        closeDrawerOrSlide();
    }


    /**
     * Empties all four stacks, then pushes the page into the main slot.
     */
    public final boolean replaceAndPush(Page page, Bundle args) {
        popAllControllers();
        return push(page, args);
    }

    /**
     * Picks the first non-empty stack in the order overlay, detail, side, main. outer marks the
     * detail and side stacks, whose container must close with their last page, and drawer marks
     * the detail stack. Nothing happens when all four stacks are empty.
     */
    public final void popController(boolean animate) {
        boolean outer;
        boolean drawer;
        SimpleNavigationController nc = mainNavigation;
        if (!overlayNavigation.isEmpty()) {
            nc = overlayNavigation;
            outer = false;
            drawer = false;
        } else if (!detailNavigation.isEmpty()) {
            nc = detailNavigation;
            outer = true;
            drawer = true;
        } else if (!sideNavigation.isEmpty()) {
            nc = sideNavigation;
            outer = true;
            drawer = false;
        } else {
            if (mainNavigation.isEmpty()) {
                return;
            }
            outer = false;
            drawer = false;
        }

        // A pop without animation whose top page has a non-zero navMode records a
        // PendingTransition, which runs after the pop.
        if (!animate && !nc.isEmpty()) {
            Page top = nc.topController();
            if (top.navMode != 0) {
                pendingTransition = new PendingTransition(top.navMode, 0, null);
            }
        }

        // The last detail page only closes the drawer and stays in the stack. The last side page
        // fades the dim frame out and is paused but kept, since popTop receives removeView false
        // and removeLast false. Every other pop removes the top fully, animating unless it was the
        // stack's only page.
        final boolean stopLast = nc.size() == 1;
        if (stopLast && outer) {
            // Closing the last page of the drawer closes the drawer itself
            if (drawer) {
                closeDrawerOrSlide();
                return;
            }
            animateDimOut(new PopAnimationListener(this, nc));
        }

        final boolean removeLast = !(stopLast && outer);
        nc.popTop(!outer || drawer || !stopLast, removeLast, !stopLast);
        // A recorded transition runs only when a page actually left the list.
        if (removeLast) {
            runPendingTransition();
        }
    }

    public PendingTransition pendingTransition;


    private FrameLayout dimFrame;
    private FrameLayout backdropFrame;

    /**
     * Routes through the slot returned by PageMode.overlay().
     */
    public final boolean pushDefault(Page page, Bundle args) {
        return pushController(page, args, PageMode.overlay());
    }

    /**
     * Back is ignored while busy, and popIfPossible gets the first chance. Otherwise the top page
     * of the first non-empty stack among overlay, detail and side may consume it before that stack
     * is popped. The main stack pops only when it holds more than one page; with one, the
     * superclass handler runs.
     */
    @Override
    public void onBackPressed() {
        if (isBusy()) {
            return;
        }

        if (popIfPossible()) {
            return;
        }

        if (overlayNavigation.size() > 0) {
            if (overlayNavigation.topController().handleBackPress()) {
                return;
            }
            popController(false);
            return;
        } else if (detailNavigation.size() > 0) {
            if (detailNavigation.topController().handleBackPress()) {
                return;
            }
            popController(false);
            return;
        } else if (sideNavigation.size() > 0) {
            if (sideNavigation.topController().handleBackPress()) {
                return;
            }
            popController(false);
            return;
        } else if (!mainNavigation.isEmpty()) {
            if (mainNavigation.topController().handleBackPress()) {
                return;
            }
        }

        if (mainNavigation.size() > 1) {
            popController(false);
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The field is cleared right after posting, so a transition runs at most once; the runnable
     * receives its own reference.
     */
    private void runPendingTransition() {
        if (pendingTransition == null) {
            return;
        }

        mainHandler.post(new PendingRunnable(this, pendingTransition));
        pendingTransition = null;
    }

    public final PermissionCallback permissionCallback = new PermissionHandler(this);

    /**
     * Set during dim frame fades and cleared through clearTransitioning; being volatile, a write
     * from another thread is seen here.
     */
    private volatile boolean transitioning = false;

    /**
     * Busy while a dim transition runs, while busy is set, or while AnimUtils reports an
     * animation.
     */
    private boolean isBusy() {
        return transitioning || busy || AnimUtils.isAnimating();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Device config is refreshed first, so the isTablet check and the page handlers see the
        // new state.
        DeviceConfig.getInstance().updateFor(this);
        overlayNavigation.onConfigurationChanged(newConfig);
        detailNavigation.onConfigurationChanged(newConfig);
        sideNavigation.onConfigurationChanged(newConfig);
        mainNavigation.onConfigurationChanged(newConfig);
        if (DeviceConfig.getInstance().isTablet) {
            Point size = AppUtils.getDisplaySize();
            int dw = (int) (Math.min(size.x, size.y) * 0.83f);
            ViewGroup.LayoutParams lp = secondaryFrame.getLayoutParams();
            lp.width = dw;
            lp.height = (int) (dw * 1.145f);
            secondaryFrame.setLayoutParams(lp);
        }
        notificationView.updateLayout();
        super.onConfigurationChanged(newConfig);
    }

    private SlidingLayout slidingPanel;
    private FrameLayout secondaryFrame;

    /**
     * The overlay top always receives the result when present. In addition, the top of the first
     * non-empty stack among side, detail and main receives it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!overlayNavigation.isEmpty()) {
            overlayNavigation.topController().onActivityResult(requestCode, resultCode, data);
        }
        if (!sideNavigation.isEmpty()) {
            sideNavigation.topController().onActivityResult(requestCode, resultCode, data);
        } else if (!detailNavigation.isEmpty()) {
            detailNavigation.topController().onActivityResult(requestCode, resultCode, data);
        } else if (!mainNavigation.isEmpty()) {
            mainNavigation.topController().onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // resumed is cleared before the tops are stopped, so later pushes do not start pages.
        resumed = false;
        mainNavigation.stopTop();
        sideNavigation.stopTop();
        detailNavigation.stopTop();
        overlayNavigation.stopTop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = true;
        mainNavigation.startTop();
        sideNavigation.startTop();
        detailNavigation.startTop();
        overlayNavigation.startTop();

        // Errors recorded by CoreManager are shown on each start, one at a time, in the priority
        // storage, network, unknown.
        if (CoreManager.getInstance().storageMissing) {
            Dialogs.showStorageError();
        } else if (CoreManager.getInstance().networkError) {
            Dialogs.showMessage(MainActivityNew.this, null, getString(2131755835));
        } else if (CoreManager.getInstance().unknownError) {
            Dialogs.showMessage(MainActivityNew.this, null, getString(R.string.unknown_error));
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // New intents go through the same IntentRouter as the launch intent.
        IntentRouter.getInstance().handle(intent);
    }

    @Override
    protected void onDestroy() {
        // Stacks are torn down only when the activity is finishing, not when it is being
        // recreated.
        if (isFinishing()) {
            popAllControllers();
        }
        // Listener removal is limited to tablets, and any exception it raises is printed rather
        // than thrown.
        if (DeviceConfig.getInstance().isTablet) {
            try {
                if (layoutListener != null) {
                    ViewTreeHelper.removeOnGlobalLayoutListener(getWindow().getDecorView().getRootView(), layoutListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventDispatcher.getInstance().unregister(this, 10, 61);
        super.onDestroy();
    }

    public static SimpleNavigationController getDetailNavigation(MainActivityNew man) {
        return man.detailNavigation;
    }

    public static void flushPendingTransition(MainActivityNew man) {
        man.runPendingTransition();
    }

    public static Rect getVisibleRect(MainActivityNew man) {
        return man.visibleRect;
    }

    public static int getVisibleHeight(MainActivityNew man) {
        return man.visibleHeight;
    }

    public static NotificationView getNotificationView(MainActivityNew man) {
        return man.notificationView;
    }

    public static Rect getContentRect(MainActivityNew man) {
        return man.contentRect;
    }

    public static FrameLayout getSecondaryFrame(MainActivityNew man) {
        return man.secondaryFrame;
    }

    /**
     * Always returns false after clearing the flag.
     */
    public static boolean clearTransitioning(MainActivityNew man) {
        man.transitioning = false;
        return false;
    }

    public static boolean isTransitioning(MainActivityNew man) {
        return man.transitioning;
    }

    public static FrameLayout getDimFrame(MainActivityNew man) {
        return man.dimFrame;
    }

    public static SimpleNavigationController getOverlayNavigation(MainActivityNew man) {
        return man.overlayNavigation;
    }

    public static SimpleNavigationController getSideNavigation(MainActivityNew man) {
        return man.sideNavigation;
    }

    public static SimpleNavigationController getMainNavigation(MainActivityNew man) {
        return man.mainNavigation;
    }

    public static FrameLayout getBackdropFrame(MainActivityNew man) {
        return man.backdropFrame;
    }

    /**
     * Starts as an empty rectangle and is exposed through getContentRect.
     */
    public Rect contentRect = new Rect(0, 0, 0, 0);

    /**
     * Broadcasts event 90 with the current visible height. On tablets, the secondary frame gets
     * bottom padding equal to how far the centered dialog's lower half reaches below the visible
     * height, plus dp(4), floored at 0. Example: a 1200x1920 display with dialog height 1140 and
     * visible height 1200 gives 570 + 960 - 1200 = 330 plus dp(4); a visible height of 1920 gives
     * a negative value, so the padding is 0.
     */
    public static void onVisibleDisplayFrameChanged(MainActivityNew man) {
        Logger.debug(TAG, "[onVisibleDisplayFrameChanged] height = %d", Integer.valueOf(man.visibleHeight));
        EventDispatcher.getInstance().dispatch(90, new Object[]{Integer.valueOf(man.visibleHeight)});
        if (DeviceConfig.getInstance().isTablet) {
            Point size = AppUtils.getDisplaySize();
            int base = (int) (Math.min(size.x, size.y) * 0.83f);
            int height = (int) (base * 1.145f);
            int pad = AppUtils.dp(4.0f);
            pad = Math.max(height / 2 + size.y / 2 - man.visibleHeight + pad, 0);
            man.secondaryFrame.setPadding(0, 0, 0, pad);
        }
    }


    /**
     * Insets reach every page of all four stacks.
     */
    public static void applyInsets(MainActivityNew man, WindowInsets insets) {
        man.mainNavigation.applyWindowInsets(insets);
        man.detailNavigation.applyWindowInsets(insets);
        man.sideNavigation.applyWindowInsets(insets);
        man.overlayNavigation.applyWindowInsets(insets);
    }
}
