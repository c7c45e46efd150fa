package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start: identity setup, then the main list with the core started in the app's language. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunSetsUpIdentityThenShowsTheMainList() throws Exception {
        StartHost host = new StartHost();
        host.launch();
        assertEquals("com.ralvovio.sync.MainSyncActivity", host.activity.getClass().getName());
        assertTrue(host.fragments(host.activity).contains("unnamed.FragmentHost"));

        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        EditText name = host.find(R.id.name);
        assertNotNull(name);
        name.setText("Alice");
        host.find(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.fragments(host.activity).contains("unnamed.MainNavigationFragment"));
        Class<?> core = Class.forName("com.ralvovio.synccore.uSyncLib");
        assertEquals(true, core.getMethod("isSetIdentity").invoke(null));
        for (int waited = 0; waited < 15000 && !(Boolean) core.getMethod("isCoreStarted").invoke(null); waited += 50) {
            Thread.sleep(50);
        }
        assertEquals(true, core.getMethod("isCoreStarted").invoke(null));
        assertEquals("en", CoreHost.standIn("locale"));
        StartHost.startServices();
        assertNotNull(shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3586));
    }
}
