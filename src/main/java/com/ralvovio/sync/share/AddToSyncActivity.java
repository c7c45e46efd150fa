/*
 * Lets the user choose a destination folder for shared uris and then copies them into it. onCreate
 * takes the uris from saved state or, failing that, from the launch intent, finishes at once when
 * there are none, and otherwise shows a FolderPickerFragment inside a panel that is sized as a
 * sheet on large screens. Back and toolbar-home presses either walk the picker up one folder or
 * reset it. addToSync and startCopy sort the uris by scheme and start a CopyUrisTask. That task is
 * handed through onRetainCustomNonConfigurationInstance, so a copy that is still running is picked
 * up again after the activity is recreated.
 */
package com.ralvovio.sync.share;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ralvovio.sync.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.Analytics2;
import unnamed.AccessRepository;
import unnamed.ChangeListener;
import unnamed.CopyUrisTask;
import unnamed.CoroutineUtils;
import unnamed.DeviceConfig;
import unnamed.DialogActionListener;
import unnamed.FolderPickerFragment;
import unnamed.FolderState;
import unnamed.FormatUtils;
import unnamed.LogTags;
import unnamed.Notifier;
import unnamed.Patterns;
import unnamed.RunnableWrapper;
import unnamed.TaskRunner;

public class AddToSyncActivity extends LogTags {
    public static final String TAG = CoroutineUtils.tag("AddToSyncActivity");

    public FolderPickerFragment folderFragment;
    public CopyUrisTask copyTask;

    /**
     * Holds Uri elements. onSaveInstanceState casts this list to ArrayList, so any list assigned
     * here must be an ArrayList.
     */
    public List uris;

    /**
     * Both views are assigned only on the non-empty path of onCreate.
     */
    public View dimView, sheetView;

    /**
     * startCopy fills these two lists by scheme. Only contentUris is copied into the task;
     * fileUris is passed to the task as the same list object.
     */
    public final ArrayList<Uri> contentUris = new ArrayList<>();
    public final ArrayList<Uri> fileUris = new ArrayList<>();

    public long elapsed = 0L;

    /**
     * onCreate reads this value back through getLastCustomNonConfigurationInstance, which is how a
     * running copy outlives a rotation.
     */
    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        return this.copyTask;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FragmentManager fm;

        // The config has to be refreshed first, because isLargeScreen is read just below.
        DeviceConfig.get().update(this);

        // Only small screens switch to Theme_SyncTheme; large screens keep the theme the activity
        // was started with.
        if (!DeviceConfig.get().isLargeScreen) {
            setTheme(R.style.Theme_SyncTheme);
        }

        // The theme is set before super.onCreate and before any view is inflated, so that it takes
        // effect.
        super.onCreate(savedInstanceState);

        // A saved list takes priority, so after recreation the intent is not parsed a second time.
        if (savedInstanceState != null) {
            this.uris = savedInstanceState.getParcelableArrayList("uris");
        }

        if (!DeviceConfig.get().isLargeScreen) {
            // requestWindowFeature must come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (this.uris == null) {
            this.uris = ChangeListener.getUris(getIntent());
        }
        if (!this.uris.isEmpty()) {
            setContentView(R.layout.activity_add_to_sync);
            this.sheetView = findViewById(R.id.panel);
            this.dimView = findViewById(R.id.dim_area);

            // On large screens the panel gets the sheetSize dimensions and the dim area is hidden.
            if (DeviceConfig.get().isLargeScreen) {
                Point size = sheetSize();
                ViewGroup.LayoutParams lp = this.sheetView.getLayoutParams();
                lp.width = size.x;
                lp.height = size.y;
                this.sheetView.setLayoutParams(lp);

                this.dimView.setVisibility(View.GONE);
            }

            // The picker is looked up under "flf-r" first and then under "flf". The tag variable
            // records which lookup found it, so a detached fragment is re-added under its own tag.
            // A newly created picker always gets "flf-r".
            String tag = "flf-r";
            this.folderFragment = (FolderPickerFragment) getSupportFragmentManager().findFragmentByTag("flf-r");
            if (this.folderFragment == null) {
                tag = "flf";
                this.folderFragment = (FolderPickerFragment) getSupportFragmentManager().findFragmentByTag("flf");
            }
            if (this.folderFragment == null) {
                this.folderFragment = new FolderPickerFragment();
                fm = getSupportFragmentManager();
                fm.beginTransaction().add(R.id.content, this.folderFragment, "flf-r").commit();
            } else {
                fm = getSupportFragmentManager();
                // The fragment is added only when it is not already attached, because adding it
                // twice would make the FragmentManager throw.
                if (!this.folderFragment.isAdded()) {
                    fm.beginTransaction().add(R.id.content, this.folderFragment, tag).commit();
                }
            }
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Swaps any existing action bar for one backed by the layout toolbar; a window-decor
            // action bar cannot coexist with it (the delegate throws IllegalStateException).
            getDelegate().setSupportActionBar(toolbar);
            // Touches outside the window do not close the activity.
            setFinishOnTouchOutside(false);
            Analytics2.logNavigation("Extension", "Storage.Add", false);
            // A task retained from the previous instance is reattached and posted to TaskRunner in
            // a RunnableWrapper with code 1.
            CopyUrisTask copyTask2 = (CopyUrisTask) getLastCustomNonConfigurationInstance();
            this.copyTask = copyTask2;
            if (copyTask2 != null) {
                TaskRunner.getInstance().post(new RunnableWrapper(this.copyTask, 1));
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Notification 0 is cancelled only when Notifier has active entries.
        if (Notifier.active.size() > 0) {
            Notifier.cancel(0);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("uris", (ArrayList) this.uris);
    }

    @Override
    public final void onBackPressed() {
        // With no picker, the default back handling runs. At the picker root the activity
        // finishes. Otherwise the picker either moves up one folder or is reset.
        FolderPickerFragment folderPickerFragment = this.folderFragment;
        if (folderPickerFragment != null) {
            if (folderPickerFragment.isRoot) {
                folderPickerFragment.getActivity().finish();
            } else {
                FolderState currentFolder = folderPickerFragment.adapter;
                boolean isSystemPath = currentFolder.host.isRoot;
                boolean doGoUp = false;
                if (!isSystemPath) {
                    // The default is true, so if the path comparison throws, the press is treated
                    // as being at the sync folder and the picker is reset.
                    boolean autoselectMode = true;

                    try {
                        if (currentFolder.host.syncFolder.isContentFolder()) {
                            autoselectMode = Uri.parse(currentFolder.host.syncFolder.getPath()).getPath().equals(Uri.parse(currentFolder.currentItem.getPath()).getPath());
                        } else {
                            autoselectMode = currentFolder.host.syncFolder.getPath().equals(currentFolder.currentItem.getPath());
                        }
                    } catch (Exception e) {
                        AccessRepository.reportException(e);
                        e.printStackTrace();
                    }
                    // Below the sync folder, the picker steps to the parent folder and refreshes
                    // its title, its child list and its empty state.
                    if (!autoselectMode) {
                        currentFolder.currentItem = currentFolder.currentItem.getParent();
                        currentFolder.host.title = currentFolder.currentItem.getName();
                        currentFolder.items = FolderState.sortedChildren(currentFolder.currentItem);
                        currentFolder.updateEmptyState();
                        doGoUp = true;
                    }
                }
                if (!doGoUp) {
                    ((AddToSyncActivity) folderPickerFragment.getActivity()).resetFragment();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home resets the picker, and the event is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                resetFragment();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up only the "flf-r" tag and creates a new picker if none is found. The picker is added
     * only when it is not attached, so calling this again while it is attached changes nothing.
     */
    public final void resetFragment() {
        this.folderFragment = (FolderPickerFragment) getSupportFragmentManager().findFragmentByTag("flf-r");
        if (this.folderFragment == null) {
            this.folderFragment = new FolderPickerFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        if (!this.folderFragment.isAdded()) {
            fm.beginTransaction().add(R.id.content, this.folderFragment, "flf-r").commit();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The sheet is resized only on large screens; the display size is re-read after the config
        // update.
        super.onConfigurationChanged(newConfig);

        DeviceConfig.get().update(this);

        if (DeviceConfig.get().isLargeScreen) {
            Point size = sheetSize();
            ViewGroup.LayoutParams lp = this.sheetView.getLayoutParams();
            lp.width = size.x;
            lp.height = size.y;
            this.sheetView.setLayoutParams(lp);
        }
    }

    /**
     * Takes 83% of the shorter display side as the width, and 1.145 times that width minus
     * FormatUtils.dp(56) as the height. For example, a 1080x1920 display gives width 896 and
     * height 1025 minus dp(56).
     */
    public static Point sheetSize() {
        Point size = FormatUtils.displaySize();

        int minSide = Math.min(size.x, size.y);
        int width = (int) (0.83f*minSide);
        Pattern pattern = Patterns.pattern;
        int height = (int) (1.145f*width) - FormatUtils.dp(56);

        return new Point(width, height);
    }

    /**
     * When finish is true, a Details button using the given listener is added and the positive
     * button reads Close; otherwise the positive button reads Okay. Exceptions from building or
     * showing the dialog are caught here, so the call never throws.
     */
    public static void showError(final AddToSyncActivity addToSyncActivity, CharSequence msg, boolean finish, DialogActionListener listener) {
        try {
            AlertDialog.Builder d = new AlertDialog.Builder(addToSyncActivity);

            d.setTitle(R.string.error);
            d.setMessage(msg);

            if (finish) {
                d.setNegativeButton(R.string.details, listener);
            }

            d.setPositiveButton(finish ? R.string.close : R.string.okay, new DialogActionListener(addToSyncActivity, 0));

            d.show();
        } catch (Exception e) {}
    }

    /**
     * The picker's "add": copies the shared uris into the folder at folderPath (named folderName
     * in the messages).
     */
    public static void addToSync(AddToSyncActivity activity, List uris, String folderPath, String folderName) {
        // A null argument keeps the current list.
        if (uris != null) {
            activity.uris = uris;
        }
        // folderPath is passed as both the target folder and the pending folder.
        startCopy(activity, folderPath, folderPath, folderName);
    }

    /**
     * Uris whose scheme is neither content nor file are skipped. Every call creates a new task,
     * resets its counters and gives it the application context.
     */
    public static void startCopy(AddToSyncActivity activity, String destFolder, String currentFolderPath, String fileName) {
        for (Object item : activity.uris) {
            Uri uri = (Uri) item;
            if ("content".equals(uri.getScheme())) {
                activity.contentUris.add(uri);
            } else if ("file".equals(uri.getScheme())) {
                activity.fileUris.add(uri);
            }
        }
        activity.copyTask = new CopyUrisTask();
        CopyUrisTask copyTask2 = activity.copyTask;
        copyTask2.bytesCopied = 0;
        copyTask2.failedCount = 0;
        copyTask2.targetFolder = destFolder;
        copyTask2.pendingUris = new ArrayList<>(activity.contentUris);
        copyTask2.pendingFolder = currentFolderPath;
        copyTask2.folderName = fileName;
        copyTask2.sharedFiles = activity.fileUris;
        copyTask2.context = activity.getApplicationContext();
        activity.copyTask.execute(new Void[0]);
    }
}
