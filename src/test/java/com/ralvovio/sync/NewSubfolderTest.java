package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** "Create subfolder" in a folder's files makes a folder on disk, which the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class NewSubfolderTest {
    @Test
    public void newSubIsAFolder() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        app.tap("Alpha");
        AddFolders.waitFor(() -> StartHost.findText(app.host.activity.getWindow().getDecorView(), "a.txt") != null);
        FolderInfoHost.menu(app, com.ralvovio.syncbase.R.id.create_folder);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FolderInfoHost.findView(dialog.getWindow().getDecorView(), EditText.class).setText("NewSub");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AddFolders.waitFor(() -> StartHost.findText(app.host.activity.getWindow().getDecorView(), "NewSub") != null);

        assertTrue(new File(app.root, "Alpha/NewSub").isDirectory());
    }
}
