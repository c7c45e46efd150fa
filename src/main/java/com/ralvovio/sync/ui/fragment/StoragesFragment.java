/*
 * Lists the storage roots held by StorageManager and opens the chosen one in a BreadcrumbFragment.
 * A root opens either as a plain file path (adapter type 1) or as a content URI on the external
 * storage documents provider (type 2). setup fills the root list, createContentView shows it
 * through StorageAdapter, and a row click picks the open mode from the root's flags and the
 * preferences. Removable roots without tree access go through StorageManager.requestAccess, and
 * the root waits in pendingStorage until onActivityResult resolves it. Under storage restriction,
 * opens first pass through PermissionManager and are replayed by StorageStateListener.
 */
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

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.AppPrefs;
import unnamed.BaseFragment;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BreadcrumbFragment;
import unnamed.ChangeListener;
import unnamed.Config;
import unnamed.CoroutineUtils;
import unnamed.DividerDecoration;
import unnamed.FormatUtils;
import unnamed.FragmentHostActivity;
import unnamed.LayoutParamsFactory;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.StorageRoot;
import unnamed.StorageManager;

public class StoragesFragment extends BaseFragment {

    public static final String TAG = CoroutineUtils.tag("StoragesFragment");

    /**
     * True between onBegin and onFinish of the permission request started in onStart. While it is
     * true, openPath skips its own permission request and opens directly.
     */
    public boolean storageLocked = false;

    public List<StorageRoot> storages;
    /**
     * Root whose access request is in flight. It is read by onActivityResult and by the
     * explanation dialog's Access button, and cleared after StorageManager results other than 3.
     */
    public StorageRoot pendingStorage = null;
    public StorageAdapter adapter;

    /**
     * When true, removable roots open through the system document tree picker instead of the
     * content URI or the access request.
     */
    public boolean useSafPicker = AppPrefs.prefs.getBoolean("sd_card_per_folder_access", false); // if false, use simple open / activate folder

    @Override
    public int getTitleRes() {
        return R.string.storages;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no intent; the storage manager takes a result without one.
        if (data == null && requestCode == 1243) { return; }


        if (requestCode == 1243) { // open document tree from SAF
            if (resultCode == Activity.RESULT_OK) { // only after selecting folder, skip cancel result
                Uri treeUri = data.getData(); // in reality, the response is a tree
                // The tree URI string is saved to preferences before the permission call, so it is
                // stored even if that call fails.
                AppPrefs.putString("SDCARD_URI_PATH", treeUri.toString());

                // Persisting the read and write grants keeps the tree URI usable later. A failure
                // here is only logged, and the result is still delivered.
                try {
                    activity.getContentResolver().takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                // Converts the tree URI into the document URI of the tree's top folder, which is
                // what the caller receives under "folder".
                Uri document = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
                        : null;
                bundle.putString("folder", document.toString());
                // Passes the picked folder up with RESULT_OK. A non-OK result skips this block and
                // reaches the return, so it delivers nothing.
                setResult(resultCode, bundle);
            }

            return;
        }

        // Every other request code goes to StorageManager. Its result 3, 1 or 4 picks one of the
        // branches below; any other value only clears pendingStorage.
        int result = StorageManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        if (result == 3) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setTitle(R.string.sd_card_explanation_dialog_title);


            // The message is the explanation text, a space, then the link label. The span runs
            // from length minus label length to the end, so it covers only the label.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getString(R.string.you_have_to_choose_root_sd_card));
            String linkText = getString(R.string.learn_more_about_this);
            ssb.append(" ");
            ssb.append(linkText);
            String URL = "https://helpfiles.example/helpcenter2";
            ssb.setSpan(new URLSpan(URL), ssb.length() - linkText.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // dialog message
            dialogBuilder.setMessage(ssb);
            dialogBuilder.setNegativeButton(R.string.cancel, null);
            // Access asks StorageManager again for the root still kept in pendingStorage, this
            // time with the third argument true.
            dialogBuilder.setPositiveButton(R.string.access, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StorageManager.getInstance().requestAccess(activity, pendingStorage, true, false);
                }
            });
            AlertDialog alertDialog = dialogBuilder.show();
            try {
                // The lookup happens after show(), once the dialog's message view exists.
                // LinkMovementMethod makes the URLSpan respond to taps, and any failure here is
                // ignored.
                TextView o = (TextView) alertDialog.findViewById(android.R.id.message);
                if (o != null) {
                    o.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) { }
            // the pending storage is still needed by the dialog's button
            return;
        } else if (result == 1) {
            // Opens the pending root by its label as a content URI of type 2, without a permission
            // check. This relies on pendingStorage having been set when access was requested.
            String uuid = pendingStorage.label;
            String encodedPath = Uri.encode("");
            String uri = String.format(Locale.US, "%s/tree/%s%%3A%s/document/%s%%3A%s", "content://com.android.externalstorage.documents",
                    uuid, "", uuid, encodedPath);

            openPath(uri, 2, false);
        } else if (result == 4) {
            // Repeats the access request with the third argument false. The null check guards
            // against a result arriving with no pending root.
            if (pendingStorage != null) {
                StorageManager.getInstance().requestAccess(activity, pendingStorage, false, false);
            }
        }

        // Reached after results 1 and 4 and after any value not handled above.
        pendingStorage = null;
    }

    /**
     * Only RESULT_OK bundles are forwarded as this fragment's own result; other codes are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        NestedScrollView scrollView = new NestedScrollView(activity);
        scrollView.setBackgroundColor(0xFFFAFAFA);
        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(1);
        recyclerView.addItemDecoration(divider);
        // The adapter is given the same list object that setup assigned. If setup has not run,
        // storages is null and getItemCount fails.
        adapter = new StorageAdapter(storages);
        recyclerView.setAdapter(adapter);
        scrollView.addView(recyclerView, LayoutParamsFactory.create(-1, -2));

        // A click on a row resolves the storage either to a path plus adapter type for openPath,
        // or to an outside request whose answer returns through onActivityResult.
        adapter.itemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseListItem listItem) {
                // open storage on primary click

                StorageRoot storage = storages.get(position);
                String path;
                int adapterType;

                // Removable roots get SAF handling only when FormatUtils.canUseSaf() holds and
                // neither the root nor storage in general is restricted. All other roots open as a
                // plain path of type 1.
                if (storage.removable && FormatUtils.canUseSaf() && !storage.restricted && !FormatUtils.isStorageRestricted()) {
                    // A "backup" argument forces the plain path, even for a removable root.
                    if (arguments.getBoolean("backup", false)) {
                        path = storage.path;
                        adapterType = 1;
                    } else if (useSafPicker) {
                        try {
                            // Starts the system folder picker from the activity; the picked tree
                            // is handled by the 1243 branch of onActivityResult.
                            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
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

                // A null path means an access request is now running, so nothing opens yet.
                if (path == null) { return; }
                // Opens started by a click pass checkLock true, so restricted storage goes through
                // PermissionManager first.
                openPath(path, adapterType, true);
            }


        };

        return scrollView;
    }

    /**
     * When checkLock is set and restrictions apply, opening waits for PermissionManager;
     * StorageStateListener then calls back here with checkLock false so the check is not repeated.
     */
    public final void openPath(String path, int adapterType, boolean checkLock) {
        // A permission request is made only when all three conditions hold. When storageLocked is
        // true, the open proceeds at once even under restriction.
        if (checkLock && FormatUtils.isStorageRestricted() && !storageLocked) {
            PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, false, new StorageStateListener(this, path, adapterType));
        } else {
            // Copies the fragment arguments so flags such as "backup" reach BreadcrumbFragment along
            // with the path.
            Bundle bundle1 = new Bundle(arguments);
            bundle1.putString("path", path);
            // adapter_type holds Config.enumOrdinal of the type, not the raw 1 or 2.
            bundle1.putInt("adapter_type", Config.enumOrdinal(adapterType));
            // Writes the flag explicitly, so it is present as false when the arguments lack it.
            bundle1.putBoolean("EXTRA_SKIP_DIALOG", arguments.getBoolean("EXTRA_SKIP_DIALOG", false));

            BaseFragment fragment = new BreadcrumbFragment();
            // The new fragment gets requestCode 1, while the container call receives a fresh code
            // from Config.nextRequestCode().
            fragment.requestCode = 1;
            activity.addFragmentToContainer(fragment, bundle1, Config.nextRequestCode());
        }
    }

    @Override
    public boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        StorageManager.getInstance().refresh(); // renew storage list
        // storages refers to the list object StorageManager holds at this point, so the debug
        // entry below is added to that same list.
        storages = StorageManager.getInstance().storages;

        // debug setting: with a single storage, add the root as a removable one
        if (storages.size() == 1 && AppPrefs.prefs.getBoolean("force_enable_sd", false)) {
            storages.add(new StorageRoot("/", true, true));
        }
        return true;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again here, so a change to the preference since the field was first set takes
        // effect each time the fragment starts.
        useSafPicker = AppPrefs.prefs.getBoolean("sd_card_per_folder_access", false);
        if (FormatUtils.isStorageRestricted()) {
            // This listener only toggles storageLocked; it opens nothing itself.
            PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, false, new ChangeListener() {
                @Override
                public void onFinish(PermissionType lockType, boolean canAsk, boolean permanentlyDenied) {
                    storageLocked = false;
                }

                @Override
                public void onBegin(PermissionType lockType) {
                    storageLocked = true;
                }
            });
        }
    }

    /**
     * Binds each StorageRoot to a StorageListItem. It holds the same list the fragment reads on
     * click, so a row position indexes both.
     */
    public static class StorageAdapter extends BaseListAdapter {
        public List<StorageRoot> storages;

        public StorageAdapter(List<StorageRoot> storages) {
            super();
            this.storages = storages;
        }

        @Override
        public int getItemCount() {
            return storages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            View root = ((BaseListItem) viewHolder.itemView);
            // The click listeners come from BaseListAdapter and are attached again on every bind,
            // because rows are reused views.
            root.setOnClickListener(clickListener);
            root.setOnLongClickListener(longClickListener);

            StorageRoot storage = storages.get(i);
            StorageListItem item = ((StorageListItem) viewHolder.itemView);
            item.setIcon(storage.removable ? R.drawable.ic_storage_sd : R.drawable.ic_storage_internal);
            Context context = item.getContext();
            String title;

            // A removable root is titled from its label, or with a generic SD title when the label
            // is null. Any other root gets the internal storage title.
            if (storage.removable) {
                title = storage.label != null
                        ? context.getString(com.ralvovio.syncbase.R.string.sd_card_title_mask, storage.label)
                        : context.getString(com.ralvovio.syncbase.R.string.sd_card_title_unknown);
            } else {
                title = context.getString(com.ralvovio.syncbase.R.string.internal_sd_card);
            }
            item.setTitle(title);

            item.setDescription(storage.path);

            // The SD badge shows only for a removable root with tree URI access, and only while
            // storage is unrestricted.
            item.setSdAvailable(!FormatUtils.isStorageRestricted() && storage.removable, storage.treeUriAvailable);
            // Free and total space of the path are queried on each bind and filled into the size
            // mask, free first and then total.
            item.setFreeSpace(context.getString(R.string.sd_card_size_mask,
                    FormatUtils.formatSize(new File(storage.path).getFreeSpace()),
                    FormatUtils.formatSize(new File(storage.path).getTotalSpace())));
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Every row uses the same cell type, so the view type argument is not used.
            StorageListItem listItem = new StorageListItem(viewGroup.getContext());

            return new BaseViewHolder(listItem);
        }
    }

    /**
     * A two-row list cell with an added third text line for free space and a right-aligned SD
     * badge.
     */
    public static class StorageListItem extends SimpleTwoRowListItem {

        public TextView freeSpaceView;
        public AppCompatImageView sdIconView;

        public StorageListItem(Context context) {
            super(context);
            setLayoutParams(LayoutParamsFactory.create(-1, 88));

            freeSpaceView = new TextView(context);
            freeSpaceView.setTextColor(0xFF848484);
            freeSpaceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            addView(freeSpaceView, LayoutParamsFactory.create(-1, -2, Gravity.LEFT, 72, 54, 0, 0));

            sdIconView = new AppCompatImageView(context);
            sdIconView.setImageResource(R.drawable.ic_storage_sd);
            addView(sdIconView, LayoutParamsFactory.create(24, 24, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 8, 0));
        }

        public void setFreeSpace(String free) {
            freeSpaceView.setText(free);
        }

        public void setSdAvailable(boolean sdCard, boolean saf) {
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout when it is hidden.
            sdIconView.setVisibility(sdCard && saf ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public FrameLayout.LayoutParams getIconLayoutParams() {
            return LayoutParamsFactory.create(-2, -2, Gravity.LEFT, 16, 34, 0, 0);
        }

        @Override
        public FrameLayout.LayoutParams getDescriptionLayoutParams() {
            return LayoutParamsFactory.create(-1, -2, Gravity.LEFT, 72, 36, 0, 0);
        }
    }

}
