package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wizard's "enter a key or link" with a folder link (the app's host) joins that folder at the picked place. */
@RunWith(RobolectricTestRunner.class)
public class JoinByLinkTest {
    @Test
    public void aLinkJoinsItsFolder() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        String key = "AGAMMA234567ABCDEFGHIJKLMNOPQRSTU";
        app.openWizard();
        app.tap(com.ralvovio.syncbase.R.string.enter_a_key_or_link);
        app.input(com.ralvovio.syncbase.R.string.key_or_link).setText("https://link.share.example/#f=Gamma&k=" + key);
        app.tap(com.ralvovio.syncbase.R.string.add);
        app.pickAndAdd("Gamma");
        assertEquals(key, app.secret("Gamma"));
    }
}
