package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import unnamed.BaseFragment;
import unnamed.FileQuery;
import unnamed.FragmentHostActivity;
import unnamed.ScreenFragment;

/**
 * The app from the launcher with two folders on disk (Alpha: two files and a subfolder; Beta), and
 * the taps the add-folder tests make: the add control, the wizard, the folder picker.
 */
public final class AddFolders {
    public final StartHost host = new StartHost();
    public final File root = Environment.getExternalStorageDirectory();

    /** Starts the app and adds Alpha and Beta through the add control (create, picker). */
    public static AddFolders withTwoFolders() throws Exception {
        AddFolders app = new AddFolders();
        app.start();
        app.create("Alpha");
        app.create("Beta");
        return app;
    }

    /** Starts the app, sets up the identity, and makes two folders with files (one with a subfolder) on disk. */
    public void start() throws Exception {
        write("Alpha/a.txt", "one");
        write("Alpha/b.txt", "two");
        write("Alpha/Sub/c.txt", "three");
        write("Beta/d.txt", "four");
        new File(root, "Gamma").mkdirs();
        host.launch();
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        ((EditText) host.find(R.id.name)).setText("Alice");
        host.find(R.id.done).performClick();
        waitFor(() -> uSyncLib.isCoreStarted());
    }

    public void write(String path, String text) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    public ScreenFragment top() {
        idle();
        return ((FragmentHostActivity) host.activity).fragmentManager.top();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int waited = 0; waited < 15000 && !condition.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the row showing the text (the view itself or the nearest clickable parent). */
    public void tap(String text) {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public void tap(int stringId) {
        tap(host.activity.getString(stringId));
    }

    /** The input field with the hint on the screen. */
    public EditText input(int hintId) {
        for (View view : host.activity.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
            if (view instanceof EditText && host.activity.getString(hintId).contentEquals(((EditText) view).getHint())) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no input " + host.activity.getString(hintId));
    }

    /** Taps a toolbar action of the screen on top. */
    public void menu(int id) {
        assertTrue(((BaseFragment) top()).toolbarHelper.toolbar.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    /** The path of each folder of the core. */
    public static ArrayList<String> folders() {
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
    public void create(String name) throws Exception {
        openWizard();
        tap(com.ralvovio.syncbase.R.string.wizard_create_folder_description);
        pickAndAdd(name);
    }

    public void openWizard() {
        host.find(R.id.add).performClick();
        assertEquals("WizardFragment", top().getClass().getSimpleName());
    }

    public void pickAndAdd(String name) throws Exception {
        pickAndAdd(name, false);
    }

    /** On the add screen: the location row, the folder in the picker, "select folder", "add"; then (the selective sync box ticked if asked) "next" adds it. */
    public void pickAndAdd(String name, boolean selective) throws Exception {
        tap(com.ralvovio.syncbase.R.string.folder_location);
        assertEquals("BreadcrumbFragment", top().getClass().getSimpleName());
        if (StartHost.findText(host.activity.getWindow().getDecorView(), name) == null) {
            host.activity.onBackPressed(); // the picker starts in the last picked folder: up one
            idle();
        }
        tap(name);
        for (View button : host.activity.getWindow().getDecorView().getTouchables()) {
            if (button instanceof Button && ((Button) button).getText().toString().equals(host.activity.getString(com.ralvovio.syncbase.R.string.select_folder))) {
                button.performClick();
            }
        }
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("AddFolderDialogFragment", top().getClass().getSimpleName());
        if (selective) {
            tap(com.ralvovio.syncbase.R.string.selective_sync);
        }
        int before = folders().size();
        menu(R.id.next);
        waitFor(() -> folders().size() == before + 1 && top().getClass().getSimpleName().equals("MainNavigationFragment"));
        assertEquals(new File(root, name).getPath(), folders().get(before));
    }

    /** The key of the folder at root/name. */
    public String secret(String name) {
        for (BaseTransfer transfer : uSyncLib.getTransfers()) {
            if (transfer instanceof SyncFolder && ((SyncFolder) transfer).getPath().equals(new File(root, name).getPath())) {
                return ((SyncFolder) transfer).getSecret();
            }
        }
        return null;
    }

    /** The list row showing the text. */
    public View row(String text) {
        idle();
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
