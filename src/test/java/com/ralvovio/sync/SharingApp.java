package com.ralvovio.sync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;



import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FolderInfoFragment;
import unnamed.ShareOptionsFragment;

/** The app started with a folder made here (Docs, through the add control) and a backup folder (Pictures, from the backup promo), and the taps the sharing tests make. */
final class SharingApp {
    final AddFolders folders = new AddFolders();
    final StartHost host = folders.host;

    static SharingApp start() throws Exception {
        SharingApp app = new SharingApp();
        StartHost host = app.host;
        // the app's clock (the host's) set to the wall clock the core stand-in keeps
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        new File(app.folders.root, "Docs").mkdirs();
        app.folders.start();
        app.folders.create("Docs");
        // the backup folder of the pictures, from the backup promo
        BackupTest.addPicturesBackup(host);
        app.waitFor(() -> app.screen(unnamed.BackupViewFragment.class) != null);
        app.back();
        app.waitFor(() -> app.shows("Pictures"));
        return app;
    }

    void waitFor(Callable<Boolean> condition) throws Exception {
        for (int waited = 0; waited < 15000; waited += 50) {
            if (condition.call()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new AssertionError(host.describe());
    }

    boolean shows(String text) {
        return StartHost.findText(host.activity.getWindow().getDecorView(), text) != null;
    }

    String text(int id) {
        return host.activity.getString(id);
    }

    /** Taps the row showing the text (its nearest clickable parent). */
    void tapRow(String text) {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static View icon(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.hasOnClickListeners() ? child
                    : child instanceof android.view.ViewGroup ? icon((android.view.ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost screen of that type in the host's containers, or null. */
    <T> T screen(Class<T> type) throws Exception {
        Object manager = StartHost.field(host.activity, "fragmentManager");
        T found = null;
        for (Object container : (List<?>) StartHost.field(manager, "containers")) {
            for (Object fragment : (List<?>) StartHost.field(container, "fragments")) {
                if (type.isInstance(fragment)) {
                    found = type.cast(fragment);
                }
            }
        }
        return found;
    }

    /** The folder's info screen, from the action icon of its row in the main list. */
    FolderInfoFragment folderInfo(String name) throws Exception {
        View row = StartHost.findText(host.activity.getWindow().getDecorView(), name);
        assertNotNull(name, row);
        while (!(row instanceof com.ralvovio.syncbase.ui.list.cells.FolderListItem)) {
            row = (View) row.getParent();
        }
        tap(icon((android.view.ViewGroup) row));
        FolderInfoFragment info = screen(FolderInfoFragment.class);
        assertNotNull(info);
        return info;
    }

    /** The share options of the folder on screen (its gear button). */
    ShareOptionsFragment options(FolderInfoFragment info) throws Exception {
        tap(info.copyLinkButton);
        ShareOptionsFragment options = screen(ShareOptionsFragment.class);
        assertNotNull(options);
        return options;
    }

    /** Chooses the entry with the label in the spinner, as a tap in its drop-down does. */
    void choose(Spinner spinner, int label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((Integer) spinner.getItemAtPosition(i)) == label) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + text(label));
    }

    void back() {
        host.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app put on the clipboard (taken off it). */
    String copied() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(clipboard::hasPrimaryClip);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        clipboard.clearPrimaryClip();
        return text;
    }

    /** Hours from now to the expiry a link carries. */
    static long hoursLeft(String link) {
        Matcher m = Pattern.compile("[#&]e=(\\d+)").matcher(link);
        assertTrue(link, m.find());
        return (Long.parseLong(m.group(1)) - java.time.Instant.now().getEpochSecond()) / 3600;
    }
}
