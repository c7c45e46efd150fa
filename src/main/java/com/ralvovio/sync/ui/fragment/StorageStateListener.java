/*
 * Receives the outcome of a storage permission request made by StoragesFragment.openPath, keeping
 * the path and adapter type so the same open can be replayed later. When the permission flow
 * begins, it opens the path at once, skipping the lock check. When the flow finishes, it always
 * shows the permission-denied dialog, whatever the flags say.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

import unnamed.ChangeListener;
import unnamed.PermissionManager;
import unnamed.PermissionType;

public class StorageStateListener extends ChangeListener {
    public final StoragesFragment fragment;
    public final String path;
    public final int adapterType;

    public StorageStateListener(StoragesFragment fragment, String path, int adapterType) {
        super();
        this.fragment = fragment;
        this.path = path;
        this.adapterType = adapterType;
    }

    @Override
    public void onFinish(PermissionType lockType, boolean canAsk, boolean permanentlyDenied) {
        // The dialog is built on the fragment's activity, so this listener has to keep its
        // StoragesFragment reference until the user answers.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity);
        dialogBuilder.setTitle(R.string.permission_denied);
        // Three choices: Cancel does nothing, OK asks PermissionManager for the storage
        // permission again, and Retry opens the path anyway.
        dialogBuilder.setMessage(R.string.permission_denied_msg);

        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });

        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, null); }
        });

        // Retry hands this listener itself to RetryClickListener, which reads path and adapterType
        // back from it.
        dialogBuilder.setNeutralButton(R.string.retry, new RetryClickListener(this));

        dialogBuilder.show();
    }

    @Override
    public void onBegin(PermissionType lockType) {
        fragment.openPath(path, adapterType, false);
    }
}
