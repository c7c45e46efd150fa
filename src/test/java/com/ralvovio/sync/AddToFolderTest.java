package com.ralvovio.sync;

import static com.ralvovio.sync.SettingsTest.click;
import static com.ralvovio.sync.SettingsTest.find;
import static com.ralvovio.sync.SettingsTest.idle;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A file shared to the app: its create-folder action makes a folder inside the picked folder, and its picker outlives a rotation. */
@RunWith(RobolectricTestRunner.class)
public class AddToFolderTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }

    @Test
    public void addToFolderCreatesAFolderInThePickedFolder() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "x.txt");
        Files.write(file.toPath(), "x".getBytes());
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                .setClassName(context, com.ralvovio.sync.share.AddToSyncActivity.class.getName());
        StartHost host = new StartHost();
        host.activity = StartHost.start(share);
        idle();
        View alpha = StartHost.findText(host.activity.getWindow().getDecorView(), "Alpha");
        assertTrue(host.describe(), alpha != null);
        while (!alpha.hasOnClickListeners()) {
            alpha = (View) alpha.getParent();
        }
        click(alpha);
        Menu menu = ((Toolbar) host.activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(com.ralvovio.syncbase.R.id.create_folder, 0);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(host.describe(), dialog != null && dialog.isShowing());
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("Made here");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(host.describe(), new File(app.root, "Alpha/Made here").isDirectory());
        assertTrue(!new File(app.root, "Beta/Made here").exists());
    }

    @Test
    public void aRotatedShareKeepsItsFolderList() throws Exception {
        AddFolders.withTwoFolders();
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "x.txt");
        Files.write(file.toPath(), "x".getBytes());
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                .setClassName(context, com.ralvovio.sync.share.AddToSyncActivity.class.getName());
        ActivityController<com.ralvovio.sync.share.AddToSyncActivity> controller =
                Robolectric.buildActivity(com.ralvovio.sync.share.AddToSyncActivity.class, share).setup();
        controller.recreate(); // the restored picker is not added a second time
        idle();
        assertTrue(StartHost.findText(controller.get().getWindow().getDecorView(), "Alpha") != null);
    }
}
