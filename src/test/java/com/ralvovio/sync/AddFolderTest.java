package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main list's add control opens the wizard; "create" adds the folder picked in the picker, selective if ticked. */
@RunWith(RobolectricTestRunner.class)
public class AddFolderTest {
    @Test
    public void addControlOpensTheWizardAndCreateAddsThePickedFolders() throws Exception {
        AddFolders app = new AddFolders();
        app.start();
        app.create("Alpha");
        app.openWizard();
        app.tap(com.ralvovio.syncbase.R.string.wizard_create_folder_description);
        app.pickAndAdd("Beta", true);
        assertEquals(new File(app.root, "Alpha").getPath() + "," + new File(app.root, "Beta").getPath(), String.join(",", AddFolders.folders()));
        ArrayList<Boolean> selective = new ArrayList<>();
        for (BaseTransfer transfer : uSyncLib.getTransfers()) {
            selective.add(((SyncFolder) transfer).getSelective());
        }
        assertEquals("[false, true]", selective.toString()); // the core's Beta is selective
        assertTrue(app.host.clickText("Beta")); // the list shows both
    }
}
