package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovio.standin.ShadowUSyncLib;
import com.ralvovio.sync.ui.fragment.ApprovalCell;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.FolderUserEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccessRequestDialog;
import unnamed.AccessTypeDialog;

/**
 * Two pending access requests show in the drawer's approvals list; Share admits one with the access
 * chosen on its screen (the core holds the user with it; the list no longer shows it), Stop share
 * denies the other (the core no longer holds it).
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }

    static long folderId(String name) {
        for (BaseTransfer transfer : uSyncLib.getTransfers()) {
            if (transfer instanceof SyncFolder && ((SyncFolder) transfer).getPath().endsWith("/" + name)) {
                return transfer.getId();
            }
        }
        throw new AssertionError("no folder " + name);
    }

    static AccessRequestEntry request(String user) {
        for (AccessRequestEntry entry : uSyncLib.getRequests()) {
            if (entry.userIdentityEntry.userName.equals(user)) {
                return entry;
            }
        }
        return null;
    }

    boolean shows(AddFolders app, String text) {
        return StartHost.findText(app.host.activity.getWindow().getDecorView(), text) != null;
    }

    /** A real touch at the centre of the request's row cell with the text; the row's two cells share its width. */
    static void touchCell(AddFolders app, int text) {
        View cell = StartHost.findText(app.host.activity.getWindow().getDecorView(), app.host.activity.getString(text));
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        assertEquals(((View) cell.getParent()).getWidth() / 2, cell.getWidth(), 1);
        cell.requestRectangleOnScreen(new android.graphics.Rect(0, 0, cell.getWidth(), cell.getHeight()), true); // scrolled to
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = app.host.activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AddFolders.idle();
    }

    /** From the launcher with two folders and two pending requests: drawer, approvals, both shown. */
    AddFolders openApprovals() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        ShadowUSyncLib.receiveAccessRequest(folderId("Alpha"), "bob@example.com", "B0B0B0B0B0B0", AccessType.READ_ONLY.ordinal(), "192.0.2.7");
        ShadowUSyncLib.receiveAccessRequest(folderId("Beta"), "carol@example.com", "CA40CA40CA40", AccessType.READ_WRITE.ordinal(), "192.0.2.8");

        assertTrue(ScreensAndIntentsTest.openDrawer(app.host.activity.getWindow().getDecorView()));
        AddFolders.idle();
        app.tap(com.ralvovio.syncbase.R.string.approvals);
        AddFolders.waitFor(() -> shows(app, "bob@example.com") && shows(app, "carol@example.com"));
        return app;
    }

    @Test
    public void shareAdmitsOneAndStopShareDeniesTheOther() throws Exception {
        AddFolders app = openApprovals();
        long alpha = folderId("Alpha");

        app.tap("bob@example.com");
        assertTrue(app.top() instanceof AccessRequestDialog);
        assertTrue(shows(app, "Alpha") && shows(app, "192.0.2.7"));
        app.tap(com.ralvovio.syncbase.R.string.access);
        assertTrue(app.top() instanceof AccessTypeDialog);
        app.tap(com.ralvovio.syncbase.R.string.access_read_write);
        assertTrue(app.top() instanceof AccessRequestDialog);
        assertTrue(shows(app, app.host.activity.getString(com.ralvovio.syncbase.R.string.access_read_write)));
        touchCell(app, com.ralvovio.syncbase.R.string.share);
        AddFolders.waitFor(() -> !request("bob@example.com").isPending());
        assertEquals(AccessType.READ_WRITE, request("bob@example.com").grantedAccess);
        boolean listed = false;
        for (FolderUserEntry user : uSyncLib.getTransferUsers(alpha)) {
            listed |= "bob@example.com".equals(user.getName());
        }
        assertTrue(listed);

        assertFalse(app.top() instanceof AccessRequestDialog);
        AddFolders.waitFor(() -> !shows(app, "bob@example.com")); // answered: no longer listed
        app.tap("carol@example.com");
        touchCell(app, com.ralvovio.syncbase.R.string.stop_share);
        AddFolders.waitFor(() -> request("carol@example.com") == null);
        AddFolders.waitFor(() -> !shows(app, "carol@example.com"));
    }

    /** The button at the end of a row admits that request with the access it asks for, and only that one. */
    @Test
    public void aRowsButtonAdmitsWithTheAccessAsked() throws Exception {
        AddFolders app = openApprovals();
        View cell = StartHost.findText(app.host.activity.getWindow().getDecorView(), "carol@example.com");
        while (!(cell instanceof ApprovalCell)) {
            cell = (View) cell.getParent();
        }
        ViewGroup row = (ViewGroup) ((ViewGroup) cell).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).hasOnClickListeners()) {
                row.getChildAt(i).performClick();
            }
        }
        AddFolders.waitFor(() -> !request("carol@example.com").isPending());
        assertEquals(AccessType.READ_WRITE, request("carol@example.com").grantedAccess);
        assertTrue(request("bob@example.com").isPending());
    }
}
