package com.ralvovio.sync.ui.fragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.sync.R;
import com.ralvovio.syncbase.RestrictionManager;

import unnamed.Dialogs;

/**
 * Waits for the restriction check for one path: the file browser opens only once storage is
 * allowed, and a dialog with choices is shown when it is blocked.
 */
public class StorageStateListener extends RestrictionManager.Callback {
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
    public void onBlocked(RestrictionManager.Type lockType, boolean needRetry, boolean customMessage) {
        AlertDialog.Builder dialogBuilder = new Dialogs.Builder(fragment.activity);
        dialogBuilder.g(R.string.sync_stopped);
        // Three choices: Cancel does nothing, OK asks RestrictionManager to resolve the storage
        // restriction, and Retry opens the path anyway.
        dialogBuilder.c(R.string.sync_stop_message);

        dialogBuilder.d(R.string.CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });

        dialogBuilder.f(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { RestrictionManager.getInstance().resolve(RestrictionManager.Type.STORAGE, null); }
        });

        dialogBuilder.e(R.string.retry, new RetryClickListener(this));

        dialogBuilder.i();
    }

    @Override
    public void onAllowed(RestrictionManager.Type lockType) {
        // checkLock is false so allowing does not start the same check again.
        fragment.openPath(path, adapterType, false);
    }
}
