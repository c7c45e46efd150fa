package com.ralvovio.sync.migration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.syncbase.ui.FullscreenProgress;
import com.ralvovio.synccore.CoreUtils;

import unnamed.ActivityHolder;
import unnamed.AppComponent;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.StorageCallback;

/**
 * Takes over the settings of the older app installed beside this one: with storage access granted
 * (StorageCallback kind 4) the older app is asked to store its settings, AppComponent's receiver
 * (MultiReceiver kind 2) unpacks them, and the user may then pick the download folder.
 */
public final class MigrationActivity extends BaseActivity {
    public static final int PICK_DOWNLOAD_FOLDER = 52;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FullscreenProgress(this));
        AppComponent component = AppComponent.getInstance();
        component.activityHolder = new ActivityHolder(this);
        // StorageCallback kind 4 registers AppComponent's receiver for the older app's replies.
        Logger.info(LogTags.MIGRATION, "[Migration] asking for storage access");
        PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, new StorageCallback(component.activityHolder, 4));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** The download folder is settled: migration is done. */
    public final void continueMigration() {
        finishMigration();
    }

    public final void finishMigration() {
        AppComponent.getInstance().activityHolder = null;
        startActivity(new Intent(this, MainSyncActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_DOWNLOAD_FOLDER) {
            return;
        }
        Uri tree = data != null ? data.getData() : null;
        if (resultCode == RESULT_OK && tree != null) {
            getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPrefs.putString("download_path", tree.toString());
            CoreUtils.INSTANCE.setDefaultDownloadDirectory(tree.toString());
        }
        continueMigration();
    }
}
