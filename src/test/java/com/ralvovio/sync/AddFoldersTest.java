package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import unnamed.BaseFragment;
import unnamed.FragmentHostActivity;
import unnamed.ScreenFragment;

/** The main list's add control, the ways to add a folder, and a folder's files, from the start. */
@RunWith(RobolectricTestRunner.class)
public class AddFoldersTest {
    final StartHost host = new StartHost();
    final File root = Environment.getExternalStorageDirectory();

    /** Starts the app, sets up the identity, and makes two folders with files (one with a subfolder) on disk. */
    void start() throws Exception {
        write("Alpha/a.txt", "one");
        write("Alpha/b.txt", "two");
        write("Alpha/Sub/c.txt", "three");
        write("Beta/d.txt", "four");
        host.launch();
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        ((EditText) host.find(R.id.name)).setText("Alice");
        host.find(R.id.done).performClick();
        waitFor(() -> uSyncLib.isCoreStarted());
    }

    void write(String path, String text) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    ScreenFragment top() {
        idle();
        return ((FragmentHostActivity) host.activity).fragmentManager.top();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the row showing the text (the view itself or the nearest clickable parent). */
    void tap(String text) {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    void tap(int stringId) {
        tap(host.activity.getString(stringId));
    }

    /** Taps a toolbar action of the screen on top. */
    void menu(int id) {
        assertTrue(((BaseFragment) top()).toolbarHelper.toolbar.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    /** The path of each folder of the core. */
    static ArrayList<String> folders() {
        ArrayList<String> paths = new ArrayList<>();
        BaseTransfer[] transfers = uSyncLib.getTransfers();
        for (BaseTransfer transfer : transfers != null ? transfers : new BaseTransfer[0]) {
            if (transfer instanceof SyncFolder) {
                paths.add(((SyncFolder) transfer).getPath());
            }
        }
        return paths;
    }

    /** From the main list: add control, create, pick the folder in the picker, add. */
    void create(String name) throws Exception {
        host.find(R.id.add).performClick();
        assertEquals("WizardFragment", top().getClass().getSimpleName());
        tap(com.ralvovio.syncbase.R.string.wizard_create_folder_description);
        tap(com.ralvovio.syncbase.R.string.folder_location);
        assertEquals("BreadcrumbFragment", top().getClass().getSimpleName());
        if (StartHost.findText(host.activity.getWindow().getDecorView(), name + "/") == null) {
            host.activity.onBackPressed(); // the picker starts in the last picked folder: up one
            idle();
        }
        tap(name + "/");
        for (View button : host.activity.getWindow().getDecorView().getTouchables()) {
            if (button instanceof Button && ((Button) button).getText().toString().equals(host.activity.getString(com.ralvovio.syncbase.R.string.select_folder))) {
                button.performClick();
            }
        }
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("AddFolderDialogFragment", top().getClass().getSimpleName());
        int before = folders().size();
        menu(R.id.next);
        waitFor(() -> folders().size() == before + 1 && top().getClass().getSimpleName().equals("MainNavigationFragment"));
    }

    @Test
    public void addControlOpensTheWizardAndCreateAddsThePickedFolders() throws Exception {
        start();
        create("Alpha");
        create("Beta");
        assertEquals(new File(root, "Alpha").getPath() + "," + new File(root, "Beta").getPath(), String.join(",", folders()));
    }

    @Test
    public void aFoldersFilesOpenFromTheListWithFileInfoAndTwoSelectedFilesAreShared() throws Exception {
        start();
        create("Alpha");
        create("Beta");
        tap("Alpha");
        assertEquals("FolderFilesFragment", top().getClass().getSimpleName());
        waitFor(() -> StartHost.findText(host.activity.getWindow().getDecorView(), "b.txt") != null);
        assertNotNull(StartHost.findText(host.activity.getWindow().getDecorView(), "Sub"));

        row("a.txt").findViewById(com.ralvovio.syncbase.R.id.file_info).performClick();
        idle();
        assertEquals("FileInfoFragment", top().getClass().getSimpleName());
        host.activity.onBackPressed();
        assertEquals("FolderFilesFragment", top().getClass().getSimpleName());

        assertTrue(row("a.txt").performLongClick());
        row("b.txt").performClick();
        menu(com.ralvovio.syncbase.R.id.share);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertTrue(streams.get(0).toString().endsWith("a.txt") && streams.get(1).toString().endsWith("b.txt"));
    }

    /** The list row showing the text. */
    View row(String text) {
        idle();
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
