/*
 * Runnable whose action code, fixed at construction, picks one branch to run against target. Codes
 * 0 to 14 each have their own branch, and any other code goes to the ViewPager branch. The object
 * passed as target must have the type that branch casts to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvovio.syncbase.ui.SearchView;
import com.ralvovio.syncbase.ui.SyncSearchView;
import com.ralvovio.syncbase.ui.list.RecyclerFastScroller;
import com.ralvovio.synccore.SyncFolder;

import java.util.regex.Pattern;

public final class DeferredActionRunner implements Runnable {
    public final int action;
    public final Object target;

    public DeferredActionRunner(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Notifier.showError("Generate qr error");
                // After reporting the failure, closes the QR fragment that the background task
                // points to.
                QrCodeFragment fragment = (QrCodeFragment) ((BackgroundTask) target).target;
                fragment.close();
                return;
            case 1:
                RecyclerFastScroller self = (RecyclerFastScroller) target;
                // Slides the handle out to 7dp if it is short of that. Duration scales with the
                // distance left, up to 250 ms for the full 7dp. For example, with dp(7)=14px and
                // translationX 7px: (14-7)*250/14 = 125 ms.
                if (self.handleView.getTranslationX() < FormatUtils.dp(7.0F)) {
                    self.handleView.animate().translationX(FormatUtils.dp(7.0F))
                            .setDuration((long) ((FormatUtils.dp(7.0F) - self.handleView.getTranslationX()) * 250.0F / FormatUtils.dp(7.0F)))
                            .setListener(null).start();
                }
                return;
            case 2:
                Refresher self2 = (Refresher) target;
                self2.refresh();
                return;
            case 3:
                SearchView.updatePlateFocusState((SearchView) target);
                return;
            case 4:
                ShareOptionsFragment self3 = (ShareOptionsFragment) target;
                // The three share-option controls show only when copy_key is false in prefs, and
                // it defaults to false.
                boolean visible = !AppPrefs.prefs.getBoolean("copy_key", false);
                ViewHelpers.setVisible(self3.expiryContainer, visible);
                ViewHelpers.setVisible(self3.oneTimeContainer, visible);
                ViewHelpers.setVisible(self3.approvalSpinner, visible);
                return;
            case 5:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) target;
                staggeredGridLayoutManager.invalidateSpanAssignments();
                return;
            case 6:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // Clicks the end icon in code, then jumps its drawables to their current state so
                // no press animation is left running.
                View x = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                x.performClick();
                x.jumpDrawablesToCurrentState();
                return;
            case 7:
                ServiceLocator2 serviceLocator2 = AppContainer.locator;
                // Drains the queue while the core is running. The lock covers only the empty check
                // and the poll, so rendering runs outside it. The worker reference is cleared
                // whether the queue empties or the core stops.
                while (((AppContainer) serviceLocator2.get()).core.state.isRunning()) {
                    Pair pair;
                    synchronized (QrBitmapQueue.LOCK) {
                        if (((QrBitmapQueue) target).queue.isEmpty()) {
                            break;
                        }
                        pair = (Pair) ((QrBitmapQueue) target).queue.poll();
                    }
                    CacheHolder cacheHolder = CacheHolder.get();
                    // Each pair holds a Long id first and the String content second.
                    String content = (String) pair.second;
                    long id = (Long) pair.first;
                    // Renders only when the cache has no bitmap for this id and content.
                    if (cacheHolder.cache.getBitmap(id, content) == null) {
                        String b3 = (String) pair.second;
                        Pattern pattern = Patterns.pattern;
                        float size = 42;
                        // Renders a square of twice dp(42) per side; for example, 252px when
                        // dp(42)=126.
                        Bitmap encodeAsBitmap = BitmapRenderer.encode(FormatUtils.dp(size) * 2, FormatUtils.dp(size) * 2, b3);
                        // A null result from the encoder is skipped, so that item simply leaves
                        // the queue.
                        if (encodeAsBitmap != null) {
                            CacheHolder cacheHolder1 = CacheHolder.get();
                            String content1 = (String) pair.second;
                            long id1 = (Long) pair.first;
                            cacheHolder1.cache.putBitmapMaybeDisk(id1, content1, encodeAsBitmap, false);
                        }
                    }
                }
                ((QrBitmapQueue) target).worker.set(null);
                return;
            case 8:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 9:
                // The toolbar action bar is appcompat's own (set up by setSupportActionBar); its menu
                // and window callback are private there: asking it to invalidate the options menu
                // clears the menu and has the window callback create and prepare it again.
                androidx.appcompat.app.ActionBar actionBar = (androidx.appcompat.app.ActionBar) target;
                actionBar.invalidateOptionsMenu();
                return;
            case 10:
                SearchHolder self4 = (SearchHolder) target;
                SearchHolder.bindViews(((ResultsAdapter) self4.adapter).listView, ((SyncSearchView) self4.searchView).queryTextView);
                return;
            case 11:
                ServiceLocator2 serviceLocator = AppContainer.locator;
                // Keeps rescheduling every second while connected or connecting, counting each
                // show. Event 9 carries the foreground state, the count and whether the core runs.
                if (((AppContainer) serviceLocator.get()).core.state.isRunning() || ((AppContainer) serviceLocator.get()).core.state.isStarting) {
                    // showCount is read before it is incremented, so the first event carries 0.
                    Analytics.getInstance().trackEvent(9, ActivityTracker.instance.inForeground, MainThreadNotifier.showCount++, ((AppContainer) serviceLocator.get()).core.state.isRunning());
                    MainThreadNotifier showRunnable = (MainThreadNotifier) target;
                    showRunnable.handler.postDelayed(showRunnable.runner, 1000L);
                }
                return;
            case 12:
                UsersFragment self5 = (UsersFragment) target;
                // Does nothing unless started. In job mode it opens jobId directly. Otherwise it
                // looks the folder up by name, and if it is absent it retries the same runnable
                // after 4 s.
                if (self5.started) {
                    if (!self5.isJobMode) {
                        ServiceLocator2 serviceLocator3 = FolderRepository.locator;
                        SyncFolder folder = ((FolderRepository) serviceLocator3.get()).findFolder(self5.folderName);
                        if (folder == null) {
                            self5.handler.postDelayed(self5.refreshRunnable, 4000L);
                        } else {
                            // Copies the folder's managed flag to the adapter before opening the
                            // folder by its id.
                            self5.adapter.managed = folder.isManaged();
                            ActionBarImpl.openFolder((FolderRepository) serviceLocator3.get(), folder.getId());
                        }
                    } else {
                        ActionBarImpl.openFolder((FolderRepository) FolderRepository.locator.get(), self5.jobId);
                    }
                }
                return;
            case 13:
                ItemHolder self6 = (ItemHolder) target;
                // 0 is View.VISIBLE.
                self6.binding.progressView.setVisibility(0);
                return;
            case 14:
                ViewDragHelper viewDragHelper = (ViewDragHelper) target;
                viewDragHelper.abort();
                return;
            default:
                // Any code outside 0 to 14, negative codes included, lands here.
                ViewPager viewPager = (ViewPager) target;
                // The pager's scroll state and populate() are private: a new layout pass populates
                // the pages around the current item again once the scroll has ended.
                viewPager.requestLayout();
                return;
        }
    }
}
