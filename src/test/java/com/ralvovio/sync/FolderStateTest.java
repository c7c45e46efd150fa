package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.CoreNetworkType;
import com.ralvovio.synccore.SyncFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FolderInfoFragment;
import unnamed.FolderRepository;

/** Folder info shows what the core reports after pause, selective sync and the allowed network change. */
@RunWith(RobolectricTestRunner.class)
public class FolderStateTest {
    @Test
    public void pauseSelectiveAndAllowedNetworkShowTheirNewState() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        FolderInfoFragment info = FolderInfoHost.openInfo(app, "Beta");
        app.tap(R.string.pause);
        AddFolders.waitFor(() -> FolderInfoHost.shows(app, R.string.resume));
        app.tap(R.string.selective_sync);
        AddFolders.waitFor(() -> info.selectiveSwitch.isEnabled());
        assertTrue(info.selectiveSwitch.isChecked());
        info.networkRow.root.performClick();
        // the network screen's marks: the chosen row's differs from the others'
        android.widget.CheckedTextView any = checkedRow(app, R.string.any_network), wifi = checkedRow(app, R.string.wifi_only);
        assertTrue(any.isChecked() && !wifi.isChecked());
        assertTrue(any.getCheckMarkDrawable().getCurrent().getConstantState() != wifi.getCheckMarkDrawable().getCurrent().getConstantState());
        app.tap(R.string.wifi_only);
        AddFolders.waitFor(() -> app.host.activity.getString(R.string.wifi).contentEquals(info.networkRow.summary.getText()));

        assertTrue(info.selectiveSwitch.isChecked());
        SyncFolder folder = ((FolderRepository) FolderRepository.instance.get()).getFolder(info.folder.getId());
        assertTrue(folder.isPaused() && folder.getSelective());
        assertEquals(CoreNetworkType.WIFI_NETWORK, folder.getMinAllowedNetworkInterface());
    }

    static android.widget.CheckedTextView checkedRow(AddFolders app, int text) {
        return (android.widget.CheckedTextView) StartHost.findText(app.host.activity.getWindow().getDecorView(), app.host.activity.getString(text));
    }
}
