/*
 * Dialog button handler that replays the StorageStateListener's open in its fragment, with
 * checkLock false so no new permission request starts.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final StorageStateListener storageListener;

    public RetryClickListener(StorageStateListener l) {
        storageListener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        storageListener.fragment.openPath(storageListener.path, storageListener.adapterType, false);
    }
}
