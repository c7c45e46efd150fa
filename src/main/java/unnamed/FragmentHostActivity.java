/*
 * Abstract activity that builds its own view tree of fragment containers and routes lifecycle,
 * back, activity-result and permission events to the screens on top of them. onCreate builds the
 * tree, using a bottom sheet on small screens or a centered dialog frame over a dimming layer on
 * large ones. It then registers the containers with a ContainerStackManager and calls
 * onContentReady. Screens are pushed with addFragmentToContainer, which records the opener that
 * receives their result, and are closed through removeFragment or scheduleFragmentTransition. The
 * isAnimating and isTransitioning flags make back presses be ignored while they are set.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.syncbase.FragmentContainer;
import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.FullscreenProgress;
import com.ralvovio.syncbase.ui.LocationPermissionExplanationView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentHostActivity extends LogTags implements ActivityCallbacks {

    public static final int DEFAULT_STACK_SIZE = 6;

    /**
     * Created near the end of onCreate and set to null in onDestroy, so any method that uses it
     * must run between those two calls.
     */
    public ContainerStackManager fragmentManager;

    public DelegatingFrameLayout rootLayout;

    public FrameLayout rootContent;

    /**
     * mainContainer and sideContainer are always registered with the manager. On large screens
     * overlayContainer is registered, and it lives in dialogFrame. On small screens
     * contentContainer is registered instead, inside the bottom sheet's menu.
     */
    public FragmentContainerLayout mainContainer;
    public FragmentContainerView contentContainer;
    public FragmentContainerView overlayContainer;
    public FragmentContainerView sideContainer;

    public Function0 primaryRipple;
    public Function0 secondaryRipple;
    public Function0 tertiaryRipple;
    public Function0 quaternaryRipple;
    public Function0 quinaryRipple;
    public Function0 senaryRipple;

    /** One-shot replacements of the bottom sheet's back and secondary actions (ActionRunnable). */
    public Function0 popOverride;
    public Function0 actionOverride;

    public FragmentNavigator primaryNavigator;
    public FragmentNavigator secondaryNavigator;
    public FragmentNavigator tertiaryNavigator;
    public FragmentNavigator quaternaryNavigator;

    public FullscreenProgress fullscreenProgress;

    public FrameLayout locationWarningContainer;

    /**
     * Both are created only by createBottomSheet, on a large screen at start or once a
     * configuration change reports one, and both are null until then.
     */
    public FrameLayout dialogFrame;
    public FrameLayout dimmingLayer;

    /**
     * Set only on small screens in onCreate and null on large ones, which is why
     * refreshBottomSheet checks it.
     */
    public BottomSheetController bottomSheetLayout;

    /**
     * Registered on the decor view in onCreate and kept so that onDestroy can remove it.
     */
    public VisibleFrameListener layoutListener;

    /**
     * Either flag being set makes hasPendingTransitions true, so onBackPressed ignores presses;
     * hideDimmingLayer sets isAnimating as its fade starts.
     */
    public volatile boolean isAnimating = false;
    public volatile boolean isTransitioning = false;

    public final Rect insetsRect = new Rect();

    /**
     * Mirrors the manager's started flag: set in onStart and cleared in onStop.
     */
    public boolean started = false;

    public int visibleWidth;
    public int visibleHeight;

    public final SystemUiVisibilityListener systemUiVisibilityListener = new SystemUiVisibilityListener();

    public final void showLocationWarningIfNeeded() {
        // From Android 11 (API 30) on, a different preference key is read.
        String storageAskedKey = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? "is_first_ask_for_storage_11" : "is_first_ask_for_storage";
        // This flag defaults to true, so nothing is shown or changed here until it has been stored
        // as false.
        if (AppPrefs.prefs.getBoolean(storageAskedKey, true)) {
            return;
        }
        // The warning is shown at most once, only when it was never shown and location access is
        // missing. The flag is stored at once, so later calls take the hiding branch.
        if (!AppPrefs.prefs.getBoolean("location_warning_showed", false) && !PermissionChecks.hasLocationAccess(this)) {
            AppPrefs.putBoolean("location_warning_showed", true);
            locationWarningContainer.setVisibility(View.VISIBLE);
            locationWarningContainer.bringToFront();
            LocationPermissionExplanationView view;
            // An existing explanation view is reused, so repeated calls don't stack copies;
            // anything else in the container is replaced.
            if (locationWarningContainer.getChildCount() > 0 && (locationWarningContainer.getChildAt(0) instanceof LocationPermissionExplanationView)) {
                view = (LocationPermissionExplanationView) locationWarningContainer.getChildAt(0);
            } else {
                view = new LocationPermissionExplanationView(this);
                locationWarningContainer.removeAllViews();
                locationWarningContainer.addView(view, LayoutParamsFactory.createWithGravity(320, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            // Requesting from the view is allowed only below Android 10 (API 29).
            view.setCanRequest(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
            view.setDelegate(new ContainerOwner(this));
        } else {
            // Otherwise any warning is removed and hidden, and the shown flag is stored anyway.
            // The warning is then never offered later, even if access was granted at this point.
            if (locationWarningContainer.getChildCount() > 0) {
                locationWarningContainer.removeAllViews();
            }
            locationWarningContainer.setVisibility(View.GONE);
            AppPrefs.putBoolean("location_warning_showed", true);
        }
    }

    public final void tearDownContainers() {
        // The loop walks a copy, so it is unaffected by any change clearFragments makes to the
        // manager's list.
        for (FragmentContainer container : new ArrayList<>(this.fragmentManager.containers)) {
            container.clearFragments();
        }
        hideDimmingLayer();
        refreshBottomSheet();
    }

    public final void refreshBottomSheet() {
        BottomSheetController sheet = bottomSheetLayout;
        if (sheet == null) {
            return;
        }
        // Slides the menu to closedTop, the screen height set in onCreate, and keeps its x
        // position. postInvalidate asks for the redraws that a ViewDragHelper slide needs in order
        // to advance.
        sheet.dragHelper.smoothSlideViewTo(sheet.menuContainer, sheet.menuContainer.getLeft(), sheet.closedTop);
        sheet.root.postInvalidate();
        if (sheet.delegate != null) {
            // With a delegate set, an ActionRunnable of kind 0 is posted to the main-looper
            // handler instead of running at once.
            sheet.handler.post(new ActionRunnable(sheet, 0));
        }
    }

    public abstract void onContentReady();

    public abstract void initializeLayout();

    public abstract void showProgressMessage(int titleResId);

    public final void addFragmentToContainer(ScreenFragment newFragment, Bundle bundle, int layoutId) {
        FragmentContainer targetContainer;
        newFragment.containerType = layoutId;
        // The layout id is also stored on the fragment as containerType. The index from
        // Config.toIndex picks the container: 1 is content, 2 overlay, 3 side, and any other index
        // is the main container.
        switch (Config.toIndex(layoutId)) {
            case 1:
                targetContainer = this.contentContainer;
                break;
            case 2:
                targetContainer = this.overlayContainer;
                break;
            case 3:
                targetContainer = this.sideContainer;
                break;
            default:
                targetContainer = this.mainContainer;
                break;
        }

        ContainerStackManager nav = this.fragmentManager;
        // The screen on top when this one is pushed is the one that opens it: it gets the result.
        // In the main window that is the screen its main pane shows, if any.
        ScreenFragment opener = nav.top();
        if (opener instanceof MainNavigationFragment && ((MainNavigationFragment) opener).getMainController().getTopFragment() != null) {
            opener = ((MainNavigationFragment) opener).getMainController().getTopFragment();
        }
        if (opener != newFragment) {
            newFragment.opener = opener;
        }
        // Fails at once if the chosen container field is still null.
        Intrinsics.checkNotNullParameter(targetContainer, "container");
        FragmentNavigator targetContainerParent = targetContainer.getNavigator();
        newFragment.arguments = bundle;
        // Arguments are set before attach; if attach returns false, the fragment is added nowhere
        // and the method ends.
        boolean validated = newFragment.attach(nav.activity, targetContainerParent);

        if (validated) {
            View decorator = newFragment.getContentView();
            if (decorator != null) {
                // The content view is detached from any earlier parent first, since a view can
                // have only one parent.
                AccessRequestUpdater.removeFromParent(decorator);
                targetContainer.addView(decorator, LayoutParamsFactory.ofSize(-1));
                ArrayList<ScreenFragment> stackList = targetContainer.fragments;
                // The previous top is read before the push; it is what the new screen animates in
                // over.
                ScreenFragment activeFragment = CollectionsKt.lastOrNull(stackList);
                stackList.add(newFragment);
                // The new screen is started only while the manager is started; otherwise the
                // activity's onStart starts the top screens later.
                if (nav.started) {
                    newFragment.onStart();
                }
                if (newFragment.isAnimated()) {
                    // With nothing beneath, the show runs after the container's next layout
                    // through AccessRequestJob. Otherwise the view animates in over the old top,
                    // and a TransitionExemptFragment passes false as the second argument.
                    // Non-animated screens skip prepareShow.
                    if (activeFragment == null) {
                        newFragment.prepareShow();
                        targetContainer.runAfterLayout(new AccessRequestJob(newFragment, 3));
                    } else {
                        newFragment.prepareShow();
                        DialogDispatcher.animateIn(decorator, !(newFragment instanceof TransitionExemptFragment), new FragmentTransitionCallback(activeFragment, targetContainer, newFragment, 2));
                    }
                }
            }
        }
    }

    public final boolean hasPendingTransitions() {
        // True while either flag is set or while DialogDispatcher holds a positive open or close
        // count; the counters are read fresh on each call.
        if (this.isAnimating || this.isTransitioning) return true;
        if (DialogDispatcher.openCount.get() > 0) return true;
        return DialogDispatcher.closeCount.get() > 0;
    }

    public final void scheduleFragmentTransition(ScreenFragment schedulableFragment, int delayTicks, int resultCode, Bundle bundle) {
        ContainerStackManager nav = this.fragmentManager;
        Intrinsics.checkNotNullParameter(schedulableFragment, "fragment");
        // The pending result is stored before the screen closes, so popFragment can hand it to the
        // screen that opened it.
        nav.pendingTransition = new PendingTransition(schedulableFragment.opener, delayTicks, resultCode, bundle);
        removeFragment(schedulableFragment);
        // A screen closed without popFragment (not on top, or in no container) hands it on here.
        PendingTransition transition = nav.pendingTransition;
        nav.pendingTransition = null;
        // The result reaches the opener only if one was recorded and is still attached, and
        // otherwise it is dropped. Clearing the field first keeps a stale result away from a later
        // pop.
        if (transition != null && transition.target != null && transition.target.isAttached()) {
            transition.target.deliverResult(transition.request, transition.resultCode, transition.data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissionArray, int[] grantResultsArray) {
        super.onRequestPermissionsResult(requestCode, permissionArray, grantResultsArray);
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissionArray, grantResultsArray);
    }

    public final void removeFragment(ScreenFragment fragmentToRemove) {
        ContainerStackManager nav = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentToRemove, "fragment");
        Iterator<FragmentContainer> it = nav.containers.iterator();
        FragmentContainer matchingContainer = null;
        // Only the first container that holds the fragment is used; a fragment held by no
        // container is ignored.
        while (it.hasNext()) {
            FragmentContainer candidate = it.next();
            if (candidate.fragments.contains(fragmentToRemove)) {
                matchingContainer = candidate;
                break;
            }
        }
        if (matchingContainer != null) {
            // The top screen goes through popFragment. A screen lower in the stack is taken out of
            // the list, its view is detached and onRemoved runs, with no transition. onRemoved
            // runs only if the removal succeeded.
            if (fragmentToRemove.equals(matchingContainer.getTopFragment())) {
                nav.popFragment(matchingContainer);
            } else if (matchingContainer.fragments.remove(fragmentToRemove)) {
                View decorator = fragmentToRemove.getContentView();
                if (decorator != null) {
                    AccessRequestUpdater.removeFromParent(decorator);
                }
                fragmentToRemove.onRemoved();
            }
        }
    }

    public final void showFullscreenFragment(FragmentHost fragment, Bundle bundle) {
        View progressDisplay = this.fullscreenProgress;
        // The listener is dropped before the cancel, so the old fade's end callback does not fire.
        progressDisplay.animate().setListener(null).cancel();
        progressDisplay.bringToFront();
        ViewPropertyAnimator anim = progressDisplay.animate();
        float alpha = progressDisplay.getAlpha();
        // The duration scales with the current alpha: fully visible fades in 300 ms, and at alpha
        // 0.5 it fades in 150 ms.
        anim.alpha(0.0f).setDuration((long)(alpha * 300.0f)).setListener(new ViewFadeListener(progressDisplay, 6)).start();
        // Every container is cleared before the new screen is added with layout id 1.
        this.tearDownContainers();
        this.addFragmentToContainer(fragment, bundle, 1);
    }

    public final void addFragmentAutoContainer(BaseFragment fragment, Bundle bundle) {
        int layout = Config.defaultType();
        addFragmentToContainer(fragment, bundle, layout);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ContainerStackManager navigator = this.fragmentManager;
        // While started, the result goes to the top screen of the active container. While stopped,
        // it is kept as the single pending result, replacing any earlier one, and onStart delivers
        // it.
        if (navigator.started) {
            FragmentContainer activeContainer = navigator.getActiveContainer();
            ScreenFragment hostedFragment = null;
            if (activeContainer != null) {
                hostedFragment = activeContainer.getTopFragment();
            }
            if (hostedFragment != null) {
                hostedFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            navigator.pendingResult = new PendingActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while any transition is pending.
        if (hasPendingTransitions()) {
            return;
        }
        ContainerStackManager navigator = this.fragmentManager;
        FragmentContainer activeContainer = navigator.getActiveContainer();
        boolean handledInFragment = false;
        if (activeContainer != null) {
            ScreenFragment frag = activeContainer.getTopFragment();
            if (frag != null) {
                handledInFragment = frag.handleBackPressed();
            }
        }
        // The top screen gets the first chance; if it handles the press, nothing else happens.
        if (handledInFragment) {
            return;
        }
        FragmentContainer topContainer = navigator.getActiveContainer();
        // The active container must not be null here. The default system back runs only when
        // popFragment returns false, and by default that finishes the activity.
        Intrinsics.checkNotNull(topContainer);
        if (navigator.popFragment(topContainer)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The device config is refreshed first, so the large-screen check below sees the new
        // state.
        DeviceConfig.getInstance().update(this);
        ContainerStackManager nav = this.fragmentManager;
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        for (FragmentContainer container : nav.containers) {
            container.onConfigurationChanged(configuration);
        }
        if (DeviceConfig.getInstance().isLargeScreen) {
            // When the screen becomes large, the dialog frame is built on demand. Its size is
            // recomputed on every change.
            if (dialogFrame == null) {
                createBottomSheet();
            }
            Point screenDims = CoroutineUtils.computeDialogSize(FormatUtils.getScreenSize());
            ViewGroup.LayoutParams layoutParams = dialogFrame.getLayoutParams();
            layoutParams.width = screenDims.x;
            layoutParams.height = screenDims.y;
            dialogFrame.setLayoutParams(layoutParams);
        }
        super.onConfigurationChanged(configuration);
    }

    public final void createBottomSheet() {
        // Builds the large-screen dialog. A dimming layer fills the root and holds a centered,
        // rounded, elevated frame that hosts overlayContainer. The layer starts GONE, and
        // hideDimmingLayer fades it out.
        dimmingLayer = new FrameLayout(this);
        dimmingLayer.setLayoutParams(LayoutParamsFactory.ofSize(-1));
        dimmingLayer.setBackgroundColor(-1728053248);
        int[] unconsumedCoords = new int[2];
        dimmingLayer.setOnTouchListener(new OutsideTouchListener(this, unconsumedCoords));
        dialogFrame = new FrameLayout(this);
        dialogFrame.setLayoutParams(LayoutParamsFactory.ofSize(-1));
        dialogFrame.setOutlineProvider(new RoundedOutlineProvider(0));
        dialogFrame.setClipToOutline(true);
        dialogFrame.setElevation(FormatUtils.dp(12.0f));
        // The width and height given to createWithGravity are overwritten with the computed dialog
        // size.
        FrameLayout.LayoutParams dialogParams = LayoutParamsFactory.createWithGravity(-1, -1, Gravity.CENTER);
        Point screenDims = CoroutineUtils.computeDialogSize(FormatUtils.getScreenSize());
        dialogParams.width = screenDims.x;
        dialogParams.height = screenDims.y;
        dimmingLayer.addView(dialogFrame, dialogParams);
        dialogFrame.addView(overlayContainer, LayoutParamsFactory.create(-1, -1));
        rootLayout.addView(dimmingLayer, LayoutParamsFactory.create(-1, -1));
        dimmingLayer.setVisibility(8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.primaryNavigator = new FragmentNavigator(true, new ToolbarIconHandler(this, 1), new ToolbarTitleHandler(this, 1), new ToolbarMenuHandler(this, 1), QrTheme.DARK);
        this.secondaryNavigator = new FragmentNavigator(false, new ToolbarIconHandler(this, 2), new ToolbarTitleHandler(this, 2), new ToolbarMenuHandler(this, 2), QrTheme.DARK);
        this.tertiaryNavigator = new FragmentNavigator(false, new ToolbarIconHandler(this, 3), new ToolbarTitleHandler(this, 3), new ToolbarMenuHandler(this, 3), QrTheme.DARK);
        this.quaternaryNavigator = new FragmentNavigator(false, new ToolbarIconHandler(this, 0), new ToolbarTitleHandler(this, 0), new ToolbarMenuHandler(this, 0), QrTheme.DARK);

        DeviceConfig config = DeviceConfig.getInstance();
        // The config is updated before any large-screen check below.
        config.update(this);

        this.rootLayout = new DelegatingFrameLayout(this, this, 0);
        this.rootContent = new FrameLayout(this);
        this.locationWarningContainer = new FrameLayout(this);
        this.locationWarningContainer.setClickable(true);
        this.locationWarningContainer.setBackgroundColor(-452984832);
        this.locationWarningContainer.setVisibility(8);
        this.mainContainer = new FragmentContainerLayout(this, this);
        this.rootContent.addView(mainContainer, LayoutParamsFactory.create(-1, -1));
        this.overlayContainer = new FragmentContainerView(this, this, 0);

        // Small screens wrap rootContent in a bottom sheet. Its root holds the content, an overlay
        // and the menu container on top, and a ViewDragHelper moves the menu. The menu starts
        // hidden, its closed top is the screen height and its bottom padding comes from
        // ChangeListener.bottomInset.
        if (!DeviceConfig.getInstance().isLargeScreen) {
            ContainerOwner delegate = new ContainerOwner(this);
            FrameLayout rootContent = this.rootContent;
            BottomSheetController sheet = new BottomSheetController();
            sheet.location = new int[2];
            sheet.delegate = delegate;
            sheet.root = new DelegatingFrameLayout(this, sheet);
            sheet.dragHelper = ViewDragHelper.create(sheet.root, 1.0f, new DragCallback(sheet, 0));
            sheet.content = rootContent;
            rootContent.getViewTreeObserver().addOnGlobalLayoutListener(new SheetLayoutListener(sheet));
            DelegatingFrameLayout bottomSheetRoot = sheet.root;
            bottomSheetRoot.addView(rootContent, LayoutParamsFactory.create(-1, -1));
            sheet.bottomPadding = ChangeListener.bottomInset;
            sheet.menuContainer = new FrameLayout(this);
            sheet.menuContainer.setId(R.id.bottom_menu_container);
            sheet.menuContainer.setPadding(0, 0, 0, sheet.bottomPadding);
            sheet.menuContainer.addOnLayoutChangeListener(new BottomMenuLayoutListener(sheet, 0));
            sheet.closedTop = FormatUtils.getScreenSize().y;
            sheet.overlay = new FrameLayout(this);
            sheet.overlay.setVisibility(8);
            DelegatingFrameLayout bottomSheetRoot2 = sheet.root;
            bottomSheetRoot2.addView(sheet.overlay, LayoutParamsFactory.create(-1, -1));
            bottomSheetRoot2.addView(sheet.menuContainer, LayoutParamsFactory.create(-1, -1));
            sheet.menuContainer.setVisibility(8);
            sheet.menuContainer.bringToFront();
            sheet.handler = new Handler(Looper.getMainLooper());
            this.bottomSheetLayout = sheet;
            this.rootLayout.addView(sheet.root, LayoutParamsFactory.create(-1, -1));
        } else {
            createBottomSheet();
            this.rootLayout.addView(rootContent, LayoutParamsFactory.create(-1, -1));
        }

        View decorView = getWindow().getDecorView().getRootView();
        this.layoutListener = new VisibleFrameListener(this, decorView, 0);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        this.contentContainer = new FragmentContainerView(this, this, 1);
        this.sideContainer = new FragmentContainerView(this, this, 2);
        this.rootLayout.addView(sideContainer, LayoutParamsFactory.create(-1, -1));

        setContentView(rootLayout);

        // On large screens createBottomSheet has just made dialogFrame, and on small ones
        // bottomSheetLayout is set, so neither is null here.
        FrameLayout contentHost = DeviceConfig.getInstance().isLargeScreen ? dialogFrame : bottomSheetLayout.menuContainer;
        contentHost.addView(contentContainer, LayoutParamsFactory.create(-1, -1));
        AppPrefs.putBoolean("was_migration", true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(systemUiVisibilityListener);

        if (FormatUtils.supportsMultiWindow()) {
            isInMultiWindowMode();
        }

        this.rootLayout.setFitsSystemWindows(true);
        this.rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        Analytics.getInstance().addObserver(this, 10);
        Intrinsics.checkNotNullParameter(this, "baseActivity");
        // The stack manager is created only after all containers exist. The registration order
        // (main, then overlay or content, then side) is the order in which onStart, onPause and
        // onStop visit them.
        ContainerStackManager fm = new ContainerStackManager();
        fm.containers = new ArrayList<>();
        fm.activity = this;
        this.fragmentManager = fm;
        fm.addContainer(mainContainer);
        if (DeviceConfig.getInstance().isLargeScreen) {
            fragmentManager.addContainer(overlayContainer);
        } else {
            fragmentManager.addContainer(contentContainer);
        }
        fragmentManager.addContainer(sideContainer);

        // The progress view is added last so it sits above the other root children. The location
        // warning is inserted at index 0, beneath them, until showLocationWarningIfNeeded brings
        // it to the front.
        this.fullscreenProgress = new FullscreenProgress(this);
        this.fullscreenProgress.setVisibility(View.GONE);
        this.rootLayout.addView(this.fullscreenProgress, LayoutParamsFactory.create(-1, -1));
        this.rootLayout.addView(locationWarningContainer, 0, LayoutParamsFactory.create(-1, -1));
        // Subclasses build their screens here, after fragmentManager exists.
        onContentReady();
    }

    @Override
    public void onDestroy() {
        // Containers are cleared while fragmentManager is still set. It is nulled below, so no
        // method that uses it may run afterwards.
        tearDownContainers();
        if (DeviceConfig.getInstance().isLargeScreen) {
            // The layout listener is removed only on large screens; any failure there is printed
            // and otherwise ignored.
            try {
                if (this.layoutListener != null) {
                    getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Analytics.getInstance().removeObserver(this, 10);
        this.fragmentManager = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        ContainerStackManager nav = this.fragmentManager;
        // Set before the top screens start, so screens pushed from their onStart are also started
        // by addFragmentToContainer.
        nav.started = true;
        for (FragmentContainer container : nav.containers) {
            ScreenFragment frag = container.getTopFragment();
            if (frag != null) {
                frag.onStart();
            }
        }
        // A result that arrived while stopped is cleared and delivered once to the active top
        // screen, before that screen's onShown.
        PendingActivityResult pendingResult = (PendingActivityResult) nav.pendingResult;
        nav.pendingResult = null;
        if (pendingResult != null) {
            FragmentContainer active = nav.getActiveContainer();
            ScreenFragment activeFrag = null;
            if (active != null) {
                activeFrag = active.getTopFragment();
            }
            if (activeFrag != null) {
                activeFrag.onActivityResult(pendingResult.requestCode, pendingResult.resultCode, pendingResult.data);
            }
        }
        FragmentContainer finalActive = nav.getActiveContainer();
        ScreenFragment finalFrag = null;
        if (finalActive != null) {
            finalFrag = finalActive.getTopFragment();
        }
        if (finalFrag != null) {
            finalFrag.onShown();
        }
        // The core status picks what to show. When running, Notifier event 12 is posted only if
        // the MainSyncActivity started flag is set, and the cast requires this activity to be one.
        // When starting or stopping, a progress message is shown.
        CoreStatus status = ((AppContainer) AppContainer.holder.get()).state.coreStatus;
        if (status.isRunning()) {
            if (((MainSyncActivity) this).started) {
                Notifier.post(12);
            }
        } else if (status.isStarting) {
            showProgressMessage(R.string.startup);
        } else if (status.isStopping) {
            showProgressMessage(R.string.shutdown);
        }
        // While the location warning is showing, the storage permission is requested with
        // permissionCallback.
        if (this.locationWarningContainer.getVisibility() == View.VISIBLE) {
            PermissionManager registry = PermissionManager.getInstance();
            registry.requestPermission(PermissionType.STORAGE, false, this.permissionCallback);
        }
    }

    /** The screens on top of each container pause with the activity. */
    @Override
    public final void onPause() {
        for (FragmentContainer container : this.fragmentManager.containers) {
            ScreenFragment frag = container.getTopFragment();
            if (frag != null) {
                frag.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.started = false;
        ContainerStackManager nav = this.fragmentManager;
        // Cleared so that screens pushed while stopped aren't started and activity results are
        // queued for onStart.
        nav.started = false;
        for (FragmentContainer container : nav.containers) {
            ScreenFragment frag = container.getTopFragment();
            if (frag != null) {
                frag.onStop();
            }
        }
    }

    public final void hideDimmingLayer() {
        if (this.dimmingLayer == null) {
            return;
        }
        // Set before the fade, so back presses are ignored meanwhile. The duration scales with
        // alpha: at 1 the fade takes 200 ms, at 0.25 it takes 50 ms. The old listener is dropped
        // before the cancel.
        this.isAnimating = true;
        float currentAlpha = this.dimmingLayer.getAlpha();
        this.dimmingLayer.animate().setListener(null).cancel();
        this.dimmingLayer.animate().alpha(0.0f).setDuration((long)(currentAlpha * 200.0f)).setListener(new AnimationEndListener(this, 0)).start();
    }

    /**
     * Initialized when the activity object is built, before onCreate, so onStart can always pass
     * it.
     */
    public final StorageCallback permissionCallback = new StorageCallback(this, 1);
}
