package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralvovio.standin.ShadowUSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Files sent and received through link jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {
    static StartHost setUp() throws Exception {
        StartHost host = new StartHost();
        host.launch();
        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started));
        EditText name = host.find(R.id.name);
        name.setText("Alice");
        host.find(R.id.done).performClick();
        Class<?> core = Class.forName("com.ralvovio.synccore.uSyncLib");
        for (int waited = 0; waited < 5000 && !(Boolean) core.getMethod("isCoreStarted").invoke(null); waited += 50) {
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

    /** Shares two files to the app; returns the activity that shows the result. */
    static void send(StartHost host) throws Exception {
        File dir = host.activity.getFilesDir();
        ArrayList<Uri> uris = new ArrayList<>();
        for (String n : new String[]{"a.txt", "b.txt"}) {
            File f = new File(dir, n);
            Files.write(f.toPath(), n.getBytes());
            uris.add(Uri.fromFile(f));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setClassName(host.activity, "com.ralvovio.sync.SendViaSyncActivity");
        share.setType("*/*");
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        host.activity = StartHost.start(share);
        host.follow();
        idle();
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
