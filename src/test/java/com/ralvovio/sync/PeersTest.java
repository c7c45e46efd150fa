package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvovio.standin.ShadowUSyncLib;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.FolderUserEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import unnamed.AccessTypeDialog;
import unnamed.FolderInfoFragment;
import unnamed.FolderRepository;
import unnamed.FormatUtils;
import unnamed.PeerFragment;
import unnamed.UserDetailsFragment;
import unnamed.UsersFragment;

/** The device admitted to a folder shows among its peers; its details copy its address and fingerprint and change its access in the core. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    static long id(AddFolders app, String name) {
        for (BaseTransfer transfer : uSyncLib.getTransfers()) {
            if (transfer instanceof SyncFolder && ((SyncFolder) transfer).getPath().equals(new File(app.root, name).getPath())) {
                return transfer.getId();
            }
        }
        throw new AssertionError(name);
    }

    /** Two requests for Alpha, Ann's admitted (read only) in the approvals; then Alpha's info, its peers row, Ann. */
    static UserDetailsFragment openAnn(AddFolders app) throws Exception {
        long alpha = id(app, "Alpha");
        ShadowUSyncLib.receiveAccessRequest(alpha, "ann", "A1B2C3D4E5F6A7B8", AccessType.READ_ONLY.ordinal(), "192.0.2.7");
        ShadowUSyncLib.receiveAccessRequest(alpha, "bob", "B1B2C3D4E5F6A7B8", AccessType.READ_ONLY.ordinal(), "192.0.2.8");
        assertTrue(ScreensAndIntentsTest.openDrawer(app.host.activity.getWindow().getDecorView()));
        AddFolders.idle();
        app.tap(com.ralvovio.syncbase.R.string.approvals);
        AddFolders.waitFor(() -> StartHost.findText(app.host.activity.getWindow().getDecorView(), "ann") != null);
        app.tap("ann");
        app.tap(com.ralvovio.syncbase.R.string.share);
        app.host.activity.onBackPressed();
        FolderRepository folders = (FolderRepository) FolderRepository.instance.get();
        for (int waited = 0; waited < 15000 && folders.findFolder(alpha).getAllPeers() == 0; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app's foreground ticks
            Thread.sleep(20);
        }
        FolderInfoFragment info = FolderInfoHost.openInfo(app, "Alpha");
        assertTrue(info.peersRow.isClickable());
        info.peersRow.performClick();
        assertTrue(app.top() instanceof UsersFragment);
        AddFolders.waitFor(() -> StartHost.findText(app.host.activity.getWindow().getDecorView(), "ann") != null);
        app.tap("ann");
        UserDetailsFragment user = (UserDetailsFragment) app.top();
        AddFolders.waitFor(() -> user.deviceList.getChildCount() == 1);
        return user;
    }

    static AccessType access(long folderId, String name) {
        for (FolderUserEntry user : uSyncLib.getTransferUsers(folderId)) {
            if (user.getName().equals(name)) {
                return user.getAccessType();
            }
        }
        return null;
    }

    @Test
    public void peerDetailsChangeTheDevicesAccess() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        UserDetailsFragment user = openAnn(app);
        user.deviceList.getChildAt(0).performClick();
        AddFolders.idle();
        PeerFragment peer = (PeerFragment) app.top();
        ClipboardManager clipboard = (ClipboardManager) app.host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        app.tap("192.0.2.7");
        assertEquals("192.0.2.7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.tap(FormatUtils.formatFingerprint("A1B2C3D4E5F6A7B8", true));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AddFolders.idle();
        assertEquals("A1B2C3D4E5F6A7B8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        peer.accessRow.root.performClick();
        AddFolders.idle();
        assertTrue(app.top() instanceof AccessTypeDialog);
        app.tap(com.ralvovio.syncbase.R.string.access_read_write);
        assertTrue(app.top() instanceof PeerFragment);
        AddFolders.waitFor(() -> access(id(app, "Alpha"), "ann") == AccessType.READ_WRITE);
        AddFolders.waitFor(() -> app.host.activity.getString(com.ralvovio.syncbase.R.string.access_read_write)
                .contentEquals(peer.accessRow.summary.getText()));
    }
}
