/*
 * Reacts to a storage broadcast by logging its action, asking the StorageManager to refresh its
 * storage list, then posting event id 87. The refresh is requested before the event is posted.
 */
package com.ralvovio.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventDispatcher;
import unnamed.StorageManager;
import unnamed.Logger;
import unnamed.AppUtils;

public class MediaStorageReceiver extends BroadcastReceiver {

    private static String TAG = AppUtils.makeLogTag("MediaStorageReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.info(TAG, "[onReceive] action = %s, updating storages list", intent.getAction());

        StorageManager.getInstance().updateStorages();

        EventDispatcher.getInstance().postEvent(87);
    }

}
