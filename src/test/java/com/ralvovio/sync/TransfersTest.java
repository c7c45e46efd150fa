package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralvovio.standin.ShadowUSyncLib;
import com.ralvovio.synccore.uSyncLib;
import com.ralvovio.synclib.utils.SyncTextUtils$TrimmedTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Files sent and received through link jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }

    static StartHost setUp() throws Exception {
        StartHost host = new StartHost();
        host.launch();
        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started));
        EditText name = host.find(R.id.name);
        name.setText("Alice");
        host.find(R.id.done).performClick();
        Class<?> core = Class.forName("com.ralvovio.synccore.uSyncLib");
        for (int waited = 0; waited < 15000 && !(Boolean) core.getMethod("isCoreStarted").invoke(null); waited += 50) {
            Thread.sleep(50);
        }
        idle();
        return host;
    }

    /** Taps the row (the nearest clickable parent) of the text. */
    static void clickRow(StartHost host, String text) throws Exception {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Two files sent through the app (less those removed before they are copied), then received from
     * the send job's link (the receive screen, default folder); the received job's id.
     */
    static long receive(StartHost host, String... removed) throws Exception {
        ScreensAndIntentsTest.sendTwoFiles(host);
        for (String name : removed) {
            assertTrue(new File(host.activity.getFilesDir(), name).delete());
        }
        String link = uSyncLib.getMasterJobLink(uSyncLib.getJobs()[0].getId());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.setClassName(host.activity, "com.ralvovio.sync.LinkLauncherActivity");
        host.activity = StartHost.start(view);
        host.follow();
        idle();
        clickRow(host, host.activity.getString(com.ralvovio.syncbase.R.string.default_path));
        idle();
        return uSyncLib.getJobs()[1].getId();
    }

    /** The main list's downloads row: the newest job's details. */
    static void openDownloads(StartHost host) throws Exception {
        clickRow(host, host.activity.getString(com.ralvovio.syncbase.R.string.downloads));
        assertTrue(StartHost.fragments(host.activity).contains("unnamed.JobDetailsFragment"));
    }

    /** The screen on top of the side container. */
    static Object top(StartHost host) throws Exception {
        Object last = null;
        for (Object container : (java.util.List<?>) StartHost.field(StartHost.field(host.activity, "fragmentManager"), "containers")) {
            for (Object screen : (java.util.List<?>) StartHost.field(container, "fragments")) {
                last = screen;
            }
        }
        return last;
    }

    @Test
    public void receivedFilesAreReachedFromTheDownloadsRow() throws Exception {
        StartHost host = setUp();
        long job = receive(host);
        openDownloads(host);
        assertEquals(job, StartHost.field(top(host), "jobId"));
        String shown = host.describe();
        assertTrue(shown, shown.contains("a.txt") && shown.contains("b.txt"));
    }

    @Test
    public void aWarningOnTheJobShowsLiveInItsWarnings() throws Exception {
        StartHost host = setUp();
        long job = receive(host);
        ShadowUSyncLib.raiseWarning(job, com.ralvovio.synccore.TransferWarning.WarningType.LOCKED_FILES.ordinal(), "a.txt");
        openDownloads(host);
        ((View) ((unnamed.JobDetailsFragment) top(host)).viewHolder.actionIcon).performClick();
        idle();
        assertTrue(top(host) instanceof unnamed.WarningsFragment);
        assertTrue(host.describe().contains("transfer warning locked files"));

        ShadowUSyncLib.raiseWarning(job, com.ralvovio.synccore.TransferWarning.WarningType.CONFLICT.ordinal(), "b.txt");
        for (int waited = 0; waited < 3000 && !host.describe().contains("transfer warning conflict"); waited += 500) {
            idle();
        }
        assertTrue(host.describe().contains("transfer warning conflict"));
        clickRow(host, "transfer warning conflict");
        assertTrue(top(host) instanceof unnamed.FilesWarningDetails);
        assertShown(host, "  b.txt\n");
    }

    /** A job's trimmed text, set again on a laid-out row, shows at once and keeps its suffix inside the padding. */
    @Test
    public void aJobsTrimmedTextKeepsItsSuffixInsideThePadding() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SyncTextUtils$TrimmedTextView text = new SyncTextUtils$TrimmedTextView(activity);
        text.setSingleLine();
        text.setPadding(60, 0, 60, 0);
        activity.setContentView(text, new ViewGroup.LayoutParams(400, -2));
        idle();
        text.setText("long_name_".repeat(60) + ".txt", "12 MB");
        idle();
        String shown = text.getText().toString();
        assertTrue(shown, shown.startsWith("long_name_") && shown.endsWith(" 12 MB"));
        assertTrue(shown, text.getPaint().measureText(shown) <= 400 - 120);
    }

    /** The screen shows the text within 15 s (a slow machine). */
    static void assertShown(StartHost host, String text) throws Exception {
        for (int waited = 0; waited < 15000 && !host.describe().contains(text); waited += 500) {
            idle();
        }
        assertTrue(host.describe(), host.describe().contains(text));
    }

    @Test
    public void aSentFileRemovedBeforeItIsCopiedIsTheReceivedJobsWarning() throws Exception {
        StartHost host = setUp();
        receive(host, "b.txt");
        openDownloads(host);
        ((View) ((unnamed.JobDetailsFragment) top(host)).viewHolder.actionIcon).performClick();
        idle();
        clickRow(host, "transfer warning no source");
        assertTrue(top(host) instanceof unnamed.TransferWarningFragment);
        assertShown(host, "  b.txt\n");
    }

    @Test
    public void aRemoteFolderOfTheIdentityShowsAndConnects() throws Exception {
        StartHost host = setUp();
        ShadowUSyncLib.offerRemoteFolder("/storage/other/Photos");
        ShadowUSyncLib.offerRemoteFolder("/storage/other/Music");
        host.activity.finish();
        host.launch();
        idle();
        assertTrue(host.describe().contains("Music\n  disconnected"));
        clickRow(host, "Music");
        String shown = host.describe();
        assertTrue(shown, shown.contains("Photos\n  disconnected") && shown.contains("Music\n  No peers"));
    }
}
