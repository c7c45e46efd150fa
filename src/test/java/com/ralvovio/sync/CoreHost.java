package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;


import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * What the core manager's tests share: the start from the launcher to a loaded core with its status
 * notification, and what the stand-in core and the notification show. Each test class runs in its
 * own JVM (the app's singletons are static, as in one process).
 */
public abstract class CoreHost {
    final StartHost host = new StartHost();

    /** Starts the app, sets up the identity and waits until the core is loaded and the status notification is up. */
    void start() throws Exception {
        host.launch();
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        EditText name = host.find(R.id.name);
        name.setText("Alice");
        host.find(R.id.done).performClick();
        waitFor(() -> (Boolean) standIn("started") && status() != null && action(host.activity.getString(com.ralvovio.syncbase.R.string.sleep_now)) != null);
    }

    static Object standIn(String field) throws Exception {
        Class<?> shadow = Class.forName("com.ralvovio.standin.ShadowUSyncLib");
        Field state = shadow.getDeclaredField("state");
        state.setAccessible(true);
        Object s = state.get(null);
        Field f = s.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(s);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int waited = 0; waited < 15000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            StartHost.startServices();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    Notification status() {
        return shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3586);
    }

    Notification.Action action(String title) {
        Notification status = status();
        if (status != null && status.actions != null) {
            for (Notification.Action action : status.actions) {
                if (title.contentEquals(action.title)) {
                    return action;
                }
            }
        }
        return null;
    }

    String text() {
        return String.valueOf(status().extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
