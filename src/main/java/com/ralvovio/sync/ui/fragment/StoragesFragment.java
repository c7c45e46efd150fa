package com.ralvovio.sync.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.sync.R;
import com.ralvovio.syncbase.BaseActivity;
import com.ralvovio.syncbase.Prefs;
import com.ralvovio.syncbase.RestrictionManager;
import com.ralvovio.syncbase.ui.fragment.FilesFragment;
import com.ralvovio.syncbase.ui.fragment.ScreenFragment;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;
import com.ralvovio.synclib.utils.Utils;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.AppDialog;
import unnamed.BaseFragment;
import unnamed.ColorDividerDecoration;
import unnamed.Dialogs;
import unnamed.DocumentRef;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import unnamed.Layouts;
import unnamed.Logs;
import unnamed.StorageInfo;
import unnamed.StorageManager;

/**
 * Lists the device storages and opens the file browser on the picked one, going through a folder
 * picker, an access request or a restriction check first where the storage needs it.
 */
public class StoragesFragment extends ScreenFragment {

    public static final String TAG = Logs.tag("StoragesFragment");

    /**
     * Written only by the restriction check in onStart: set to true when storage is allowed and
     * false when blocked; openPath skips its own check while this is true.
     */
    public boolean storageLocked = false;

    public List<StorageInfo> storages;
    public StorageInfo pendingStorage = null;
    public StorageAdapter adapter;

    /**
     * Read again in onStart, so a preference change takes effect when the screen comes back.
     */
    public boolean useSafPicker = Prefs.isSafPickerEnabled(); // if false, use simple open / activate folder

    @Override
    public int getTitleRes() {
        return R.string.STORAGES;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        // A cancelled picker or permission flow can return no intent, so every branch below needs
        // data to be present.
        if (data == null) { return; }


        if (requestCode == 1243) { // open document tree from SAF
            if (resultCode == Activity.RESULT_OK) { // only after selecting folder, skip cancel result
                Uri treeUri = data.getData(); // in reality, the response is a tree
                // The tree URI is saved before the permission is taken, so it is kept even when
                // taking the permission throws.
                Prefs.putString("SDCARD_URI_PATH", treeUri.toString());

                try {
                    // Without a persistable grant, access to the tree ends when the app process
                    // dies; a failure is only logged so the chosen folder is still returned.
                    activity.getContentResolver().takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                // On API levels below LOLLIPOP this is null, and the next line then throws a
                // NullPointerException.
                DocumentRef document = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? new DocumentRef(null, activity,
                        DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)))
                        : null;
                // The caller gets the document URI of the tree root, not the tree URI itself.
                bundle.putString("folder", document.uri.toString());
                finishWithResult(resultCode, bundle);
            }

            // The picker's request code is never passed on to StorageManager, even for a cancel.
            return;
        }

        // The codes tested below are 3 (the permission explanation dialog), 1 (access granted,
        // open the storage) and 4 (ask again without the explanation); any other code just clears
        // pendingStorage.
        int result = StorageManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        if (result == 3) {
            AlertDialog.Builder dialogBuilder = new Dialogs.Builder(activity);

            dialogBuilder.g(R.string.PERMISSIONS_NEEDED);


            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(localizedString(R.string.ROOT_REQUIRED_INFO));
            String linkText = localizedString(R.string.MORE_INFO);
            ssb.append(" ");
            ssb.append(linkText);
            String URL = "https://helpfiles.example/helpcenter2";
            // The span covers only the appended link text, the last linkText.length() characters,
            // so only those words are clickable.
            ssb.setSpan(new URLSpan(URL), ssb.length() - linkText.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // dialog message
            dialogBuilder.a.f = ssb;
            dialogBuilder.d(R.string.CANCEL, null);
            dialogBuilder.f(R.string.ACCESS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StorageManager.getInstance().requestAccess(activity, pendingStorage, true, false);
                }
            });
            AppDialog alertDialog = dialogBuilder.i();
            try {
                // Links in the message only respond to taps once a movement method is set; the
                // dialog may not have a message view, so a failure here is ignored.
                TextView o = (TextView) alertDialog.findViewById(android.R.id.message);
                if (o != null) {
                    o.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) { }
            // the pending storage is still needed by the dialog's button
            return;
        } else if (result == 1) {
            // Built the same way as the content URI in the click handler: the storage label is the
            // volume id and the path is empty, so both the tree and the document point at the
            // volume root.
            adapter.selectionTracker.clear();
            String uuid = pendingStorage.label;
            String encodedPath = Uri.encode("");
            String uri = String.format(Locale.US, "%s/tree/%s%%3A%s/document/%s%%3A%s", "content://com.android.externalstorage.documents",
                    uuid, "", uuid, encodedPath);

            // checkLock is false because access was just granted through StorageManager.
            openPath(uri, 2, false);
        } else if (result == 4) {
            if (pendingStorage != null) {
                StorageManager.getInstance().requestAccess(activity, pendingStorage, false, false);
            }
        }

        // Reached for every result except 3, so a later activity result cannot act on an older
        // storage.
        pendingStorage = null;
    }

    @Override
    public void handleFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.handleFragmentResult(requestCode, resultCode, data);
        // Only a successful pick from the file browser is passed up; a cancel leaves this screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(resultCode, data);
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(activity);
        scrollView.setBackgroundColor(0xFFFAFAFA);
        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        ColorDividerDecoration divider = new ColorDividerDecoration(0xFFE3E3E3);
        recyclerView.g(divider);
        adapter = new StorageAdapter(storages);
        recyclerView.setAdapter(adapter);
        // The RecyclerView sits in a NestedScrollView with wrap_content height, so every row is
        // laid out and the outer view does the scrolling.
        scrollView.addView(recyclerView, Layouts.params(-1, -2));

        adapter.itemClickListener = new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, BaseListItem listItem) {
                // open storage on primary click

                StorageInfo storage = storages.get(position);
                String path;
                int adapterType;

                // Only removable storages without restrictions go through SAF; all others open by
                // plain file path with adapter type 1.
                if (storage.removable && Utils.canUseSaf() && !storage.restricted && !Utils.hasStorageRestrictions()) {
                    // Backup mode always uses the plain path, even for removable storage.
                    if (arguments.getBoolean("backup", false)) {
                        path = storage.path;
                        adapterType = 1;
                    } else if (useSafPicker) {
                        try {
                            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            // Started from the activity, so the result is expected to arrive in
                            // handleActivityResult with request code 1243.
                            activity.startActivityForResult(i, 1243);
                            return; // don't open file browser, it will be handled on SAF response
                        } catch (ActivityNotFoundException notFoundException) {
                            // no document tree picker, fall back to the plain path
                            notFoundException.printStackTrace();
                            path = storage.path;
                            adapterType = 1;
                        }
                    } else {
                        if (storage.treeUriAvailable) { // use SAF.
                            // use content uri, to filter root path
                            String uuid = storage.label;
                            String encodedPath = Uri.encode("");

                            String uri = String.format(Locale.US, "%s/tree/%s%%3A%s/document/%s%%3A%s", "content://com.android.externalstorage.documents",
                                    uuid, "", uuid, encodedPath);
                            path = uri;
                            adapterType = 2;
                        } else {
                            // request access to this storage, the result comes back in handleActivityResult
                            pendingStorage = storages.get(position);
                            StorageManager.getInstance().requestAccess(activity, pendingStorage, true, true);
                            path = null;
                            adapterType = 0;
                        }
                    }
                } else {
                    path = storage.path;
                    adapterType = 1;
                }

                // A null path means an access request is in progress and nothing should open yet.
                if (path == null) { return; }
                openPath(path, adapterType, true);
            }


        };

        return scrollView;
    }

    /**
     * When checkLock is set and restrictions apply, opening waits for RestrictionManager;
     * StorageStateListener then calls back here with checkLock false so the check is not repeated.
     */
    public final void openPath(String path, int adapterType, boolean checkLock) {
        if (checkLock && Utils.hasStorageRestrictions() && !storageLocked) {
            RestrictionManager.getInstance().check(RestrictionManager.Type.STORAGE, false, new StorageStateListener(this, path, adapterType));
        } else {
            // Copies the fragment arguments so flags such as "backup" reach FilesFragment along
            // with the path.
            Bundle bundle1 = new Bundle(arguments);
            bundle1.putString("path", path);
            bundle1.putInt("adapter_type", androidx.constraintlayout.motion.widget.a.d(adapterType));
            bundle1.putBoolean("EXTRA_SKIP_DIALOG", arguments.getBoolean("EXTRA_SKIP_DIALOG", false));

            BaseFragment fragment = new FilesFragment();
            fragment.mode = 1;
            activity.showFragment(fragment, bundle1, androidx.constraintlayout.motion.widget.a.n());
        }
    }

    @Override
    public boolean init(BaseActivity activity) {
        super.init(activity);
        // The list is StorageManager's own list, shared rather than copied, so the debug entry
        // below is added to it as well.
        StorageManager.getInstance().refresh(); // renew storage list
        storages = StorageManager.getInstance().storages;

        // debug setting: with a single storage, add the root as a removable one
        if (storages.size() == 1 && Prefs.getBoolean("force_enable_sd", false)) {
            storages.add(new StorageInfo("/", true, true));
        }
        return true;
    }

    @Override
    public String logTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        super.onStart();
        useSafPicker = Prefs.isSafPickerEnabled();
        if (Utils.hasStorageRestrictions()) {
            RestrictionManager.getInstance().check(RestrictionManager.Type.STORAGE, false, new RestrictionManager.Callback() {
                @Override
                public void onBlocked(RestrictionManager.Type lockType, boolean needRetry, boolean customMessage) {
                    storageLocked = false;
                }

                @Override
                public void onAllowed(RestrictionManager.Type lockType) {
                    storageLocked = true;
                }
            });
        }
    }

    public static class StorageAdapter extends ItemAdapter {
        public List<StorageInfo> storages;

        public StorageAdapter(List<StorageInfo> storages) {
            super();
            this.storages = storages;
        }

        @Override
        public int getItemCount() {
            // Reads the same list instance the fragment holds, so entries added there show up
            // after the adapter is notified.
            return storages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            View root = ((BaseListItem) viewHolder.itemView);
            root.setOnClickListener(clickListener);
            root.setOnLongClickListener(longClickListener);

            StorageInfo storage = storages.get(i);
            StorageListItem item = ((StorageListItem) viewHolder.itemView);
            item.setIcon(storage.removable ? R.drawable.ic_ex_storage : R.drawable.ic_internal_storage);
            Context context = item.getContext();
            String title;

            if (storage.removable) {
                title = storage.label != null
                        ? context.getString(com.ralvovio.syncbase.R.string.sd_card_title_mask, storage.label)
                        : context.getString(com.ralvovio.syncbase.R.string.sd_card_title_unknown);
            } else {
                title = context.getString(com.ralvovio.syncbase.R.string.internal_sd_card);
            }
            item.setTitle(title);

            item.setDescription(storage.path);

            // The SD icon shows only for removable storage with a granted tree URI and no storage
            // restrictions.
            item.setSdAvailable(!Utils.hasStorageRestrictions() && storage.removable, storage.treeUriAvailable);
            // Sizes are read from the file system each time a row is bound, so the numbers stay
            // current but each bind does file system work.
            item.setFreeSpace(format(R.string.X_OF_Y_FREE,
                    Utils.formatSize(new File(storage.path).getFreeSpace()),
                    Utils.formatSize(new File(storage.path).getTotalSpace())));
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            StorageListItem listItem = new StorageListItem(viewGroup.getContext());

            return new ItemViewHolder(listItem);
        }
    }

    public static class StorageListItem extends SimpleTwoRowListItem {

        public TextView freeSpaceView;
        public AppCompatImageView sdIconView;

        public StorageListItem(Context context) {
            super(context);
            // The row is 88 units tall; the free space line at top offset 54 is the third line,
            // below the title and the description.
            setLayoutParams(Layouts.params(-1, 88));

            freeSpaceView = new TextView(context);
            freeSpaceView.setTextColor(0xFF848484);
            freeSpaceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The left inset of 72 matches descriptionLayoutParams, so the description and free
            // space text line up.
            addView(freeSpaceView, Layouts.gravityParams(-1, -2, Gravity.LEFT, 72, 54, 0, 0));

            sdIconView = new AppCompatImageView(context);
            sdIconView.setImageResource(R.drawable.ic_sd_card_24dp);
            addView(sdIconView, Layouts.gravityParams(24, 24, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 8, 0));
        }

        public void setFreeSpace(String free) {
            freeSpaceView.setText(free);
        }

        public void setSdAvailable(boolean sdCard, boolean saf) {
            // INVISIBLE rather than GONE, so the row keeps the same layout whether or not the icon
            // shows.
            sdIconView.setVisibility(sdCard && saf ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public FrameLayout.LayoutParams iconLayoutParams() {
            return Layouts.gravityParams(-2, -2, Gravity.LEFT, 16, 34, 0, 0);
        }

        @Override
        public FrameLayout.LayoutParams descriptionLayoutParams() {
            return Layouts.gravityParams(-1, -2, Gravity.LEFT, 72, 36, 0, 0);
        }
    }

}
