package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wizard's "enter a key or link" with a folder key joins that folder at the picked place. */
@RunWith(RobolectricTestRunner.class)
public class JoinByKeyTest {
    @Test
    public void aKeyJoinsItsFolder() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        String key = "AGAMMA234567ABCDEFGHIJKLMNOPQRSTU";
        app.openWizard();
        app.tap(com.ralvovio.syncbase.R.string.enter_a_key_or_link);
        app.input(com.ralvovio.syncbase.R.string.key_or_link).setText(key);
        app.tap(com.ralvovio.syncbase.R.string.add);
        app.pickAndAdd("Gamma");
        assertEquals(key, app.secret("Gamma"));
    }
}
