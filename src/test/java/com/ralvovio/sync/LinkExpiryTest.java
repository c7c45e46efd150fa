package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FolderInfoFragment;
import unnamed.ShareOptionsFragment;

/** Share options: the expiry chosen is the one the next link carries. */
@RunWith(RobolectricTestRunner.class)
public class LinkExpiryTest {
    @Test
    public void linkMadeWithExpiryOneWeekCarriesIt() throws Exception {
        SharingApp app = SharingApp.start();
        FolderInfoFragment info = app.folderInfo("Docs");
        ShareOptionsFragment options = app.options(info);
        app.choose((Spinner) options.expiryContainer.getChildAt(0), com.ralvovio.syncbase.R.string.one_week);
        app.back();
        app.tap(info.shareLinkButton);
        long hours = SharingApp.hoursLeft(app.copied());
        assertTrue("hours " + hours, hours > 7 * 24 - 2 && hours <= 7 * 24 + 1);
    }
}
