package com.ralvovio.sync;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints what the screen shows.
 *
 *   mvn -B -o -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false -Drun=first
 *
 * run=first: a fresh install, up to the first-run screen (identity setup).
 * run=later: the first run with an identity made for -Dname (default "Me"), then a second launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    @Test
    public void start() throws Exception {
        String run = System.getProperty("run", "first");
        StartHost host = new StartHost();
        host.launch();
        System.out.println("== first launch\n" + host.describe());
        if (!"later".equals(run)) {
            return;
        }
        if (!host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started))) {
            System.out.println("(no identity setup on screen)");
        } else {
            EditText name = host.find(R.id.name);
            name.setText(System.getProperty("name", "Me"));
            host.find(R.id.done).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== after the identity is made\n" + host.describe());
        }
        host.activity.finish();
        host.launch();
        System.out.println("== later launch\n" + host.describe());
    }
}
