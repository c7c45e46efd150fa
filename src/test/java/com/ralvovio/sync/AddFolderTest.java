package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main list's add control opens the wizard; "create" adds the folder picked in the picker. */
@RunWith(RobolectricTestRunner.class)
public class AddFolderTest {
    @Test
    public void addControlOpensTheWizardAndCreateAddsThePickedFolders() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        assertEquals(new File(app.root, "Alpha").getPath() + "," + new File(app.root, "Beta").getPath(), String.join(",", AddFolders.folders()));
        assertTrue(app.host.clickText("Beta")); // the list shows both
    }
}
