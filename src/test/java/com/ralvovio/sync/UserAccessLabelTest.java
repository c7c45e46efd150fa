package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;

import com.ralvovio.synccore.AccessType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserDetailsFragment;

/** A member's access changed on the user's details: the core holds it and the screen's label shows it. */
@RunWith(RobolectricTestRunner.class)
public class UserAccessLabelTest {
    @Test
    public void changedAccessShowsInTheLabel() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        UserDetailsFragment user = PeersTest.openAnn(app);
        String readWrite = app.host.activity.getString(com.ralvovio.syncbase.R.string.access_read_write);
        assertEquals(app.host.activity.getString(com.ralvovio.syncbase.R.string.access_read_only), user.accessLabel.getText().toString());

        user.accessSpinner.setSelection(1); // the drop-down's second level: read write
        AddFolders.waitFor(() -> PeersTest.access(PeersTest.id(app, "Alpha"), "ann") == AccessType.READ_WRITE);
        AddFolders.waitFor(() -> readWrite.contentEquals(user.accessLabel.getText()));
    }
}
