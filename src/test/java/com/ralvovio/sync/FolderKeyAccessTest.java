package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.ViewGroup;
import android.widget.Spinner;

import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FolderInfoFragment;
import unnamed.ShareOptionsFragment;

/** A folder made here offers read only and read write, and "copy key" copies the key of the level chosen. */
@RunWith(RobolectricTestRunner.class)
public class FolderKeyAccessTest {
    static Spinner accessSpinner(ShareOptionsFragment options) {
        return (Spinner) ((ViewGroup) options.scrollView.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void folderMadeHereCopiesTheKeyOfTheChosenLevel() throws Exception {
        SharingApp app = SharingApp.start();
        FolderInfoFragment info = app.folderInfo("Docs");
        String secret = info.folder.getSecret();
        ShareOptionsFragment options = app.options(info);
        app.tapRow(app.text(com.ralvovio.syncbase.R.string.key_instead_link_option));
        assertEquals(2, accessSpinner(options).getCount());
        app.choose(accessSpinner(options), com.ralvovio.syncbase.R.string.access_read_write);
        app.back();
        app.tap(info.shareLinkButton);
        assertEquals(secret, app.copied());

        app.choose(accessSpinner(app.options(info)), com.ralvovio.syncbase.R.string.access_read_only);
        app.back();
        app.tap(info.shareLinkButton);
        String readOnly = app.copied();
        assertNotEquals(secret, readOnly);
        assertEquals(uSyncLib.getReadOnlySecret(secret), readOnly);
    }
}
