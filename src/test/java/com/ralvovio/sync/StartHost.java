package com.ralvovio.sync;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Starts the app under Robolectric the way the launcher does: the launch intent of the package,
 * then every activity the running one starts (the splash's timer included), and reads what the
 * screen shows.
 */
public final class StartHost {
    public Activity activity;

    /** Launches the package's launcher activity and follows the activities it starts. */
    public Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = start(launch);
        return follow();
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts what the current activity started, until it starts nothing more within 4 s (the
     * splash starts its successor from a 3 s timer).
     */
    public Activity follow() throws Exception {
        while (true) {
            Intent next = null;
            for (int waited = 0; waited < 4000 && next == null; waited += 50) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // a permission request, not a screen of the app
                } else if (next == null) {
                    Thread.sleep(50);
                }
            }
            startServices();
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
    }

    /**
     * Ends the test's core as its process would end, and lets the app hear it, so that no thread of
     * it posts into the next test of the class (the app's singletons outlive a test in one JVM).
     */
    public static void end() throws Exception {
        com.ralvovio.synccore.uSyncLib.terminateAllThreads();
        for (int waited = 0; waited < 15000 && com.ralvovio.synccore.uSyncLib.isCoreStarted(); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Creates and starts each service the app asked for, as the system does. */
    @SuppressWarnings("unchecked")
    public static void startServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /** The visible texts of the screen, top to bottom. */
    public static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.append("  [input] ").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The screens in the host activity's containers (FragmentHostActivity.fragmentManager). */
    public static String fragments(Activity activity) {
        StringBuilder out = new StringBuilder();
        try {
            Object manager = field(activity, "fragmentManager");
            for (Object container : (List<?>) field(manager, "containers")) {
                for (Object fragment : (List<?>) field(container, "fragments")) {
                    out.append("  ").append(container.getClass().getSimpleName()).append(": ")
                            .append(fragment.getClass().getName()).append('\n');
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            out.append("  (no screen containers)\n");
        }
        return out.toString();
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public String describe() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(activity.getClass().getName()).append('\n');
        out.append("screens:\n").append(fragments(activity));
        android.app.Notification status = shadowOf((android.app.NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3586);
        if (status != null) {
            out.append("status notification: ").append(status.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).append('\n');
        }
        out.append("texts:\n");
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Clicks the first visible view showing the text; false if there is none. */
    public boolean clickText(String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Finds the view with the id on the current screen. */
    public <T extends View> T find(int id) {
        return activity.findViewById(id);
    }
}
