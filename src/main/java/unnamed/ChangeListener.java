package unnamed;

import android.os.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the permission-request callbacks (StorageCallback), and the statics of the start: the
 * status bar height and bottom inset of the window, and the calls that queue work on a Worker.
 */
public abstract class ChangeListener {
    /** Height of the system status bar in px, read by BaseApplication at start. */
    public static int statusBarHeight;
    /** Bottom system inset of the window in px (navigation bar), kept by the activity. */
    public static int bottomInset;
    /** The ids of external folders moved by the migration ("external_folders_migrated"), read once by the folder list. */
    public static IdList migratedFolders;

    /** Whether a folder path lies on removable storage (a document tree, or a volume other than the primary one). */
    public static boolean isOnExternalStorage(String path) {
        if (path == null) {
            return false;
        }
        return path.startsWith("content:/")
                || path.startsWith("/storage/") && !path.startsWith(Environment.getExternalStorageDirectory().getPath());
    }

    /** The streams a share intent carries: one for SEND, the list for SEND_MULTIPLE; none otherwise. */
    public static java.util.ArrayList<android.net.Uri> getUris(android.content.Intent intent) {
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        if (intent == null) {
            return uris;
        }
        if (android.content.Intent.ACTION_SEND.equals(intent.getAction())) {
            android.net.Uri uri = intent.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
            if (uri != null) {
                uris.add(uri);
            }
        } else if (android.content.Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            java.util.ArrayList<android.net.Uri> list = intent.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM);
            if (list != null) {
                uris.addAll(list);
            }
        }
        return uris;
    }

    private static final Function1<Object, Unit> NO_COMPLETION = new Function1<Object, Unit>() {
        @Override
        public Unit invoke(Object result) {
            return Unit.INSTANCE;
        }
    };

    /** Tells a repository that its round's result is in its items. */
    public static void notifyChanged(WorkerBase owner) {
        owner.startWork();
    }

    /** Queues a job on the worker. */
    public static <T> void submit(Worker worker, Job<T> job) {
        worker.addJob(job);
    }

    /** Queues a call on the worker; its result is not used. */
    public static void submit(Worker worker, Function0 action) {
        worker.addJob(action, NO_COMPLETION);
    }

    public static <T> void runOn(Worker worker, Job<T> job) {
        submit(worker, job);
    }

    public static void runOn(Worker worker, Function0 action) {
        submit(worker, action);
    }

    public static <T> void execute(Worker worker, Job<T> job) {
        submit(worker, job);
    }

    public static void execute(Worker worker, Function0 action) {
        submit(worker, action);
    }

    public static <T> void dispatch(Worker worker, Job<T> job) {
        submit(worker, job);
    }

    public static void dispatch(Worker worker, Function0 action) {
        submit(worker, action);
    }

    /** A permission request that went through: the permission is held. */
    public abstract void onBegin(PermissionType type);

    /** A denied permission request: canAsk when the system still lets the app ask again. */
    public abstract void onFinish(PermissionType type, boolean canAsk, boolean permanentlyDenied);

    /** Opens a web page in the browser; nothing happens when no app can show it. */
    public static void openUrl(android.content.Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No browser: nothing to open.
        }
    }

    /** Keeps the screen on over the activity's window while on is true (the player plays). */
    public static void setKeepScreenOn(android.app.Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
