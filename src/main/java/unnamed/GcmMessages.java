package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.ralvovio.sync.R;
import com.ralvovio.sync.ui.activity.StartActivity;

import java.util.Map;

/** Helpers for what the app is showing and being told. */
public final class GcmMessages {
    private GcmMessages() {
    }

    /** Records the folder whose files are on screen now; null when that screen closes. */
    public static void setCurrentFolder(TransferManager manager, Long folderId) {
        manager.currentFolderId = folderId;
    }

    /** A link the app was opened with (SyncUIController.processNewIntent). */
    public static void handleLink(String link, boolean fromIntent, boolean newTask) {
        openLink(link, newTask);
    }

    /**
     * Opens what a link is for, in the activity in front (or the next one to come to front): a
     * one-off transfer link (its key starts with 'J') on the screen that receives the files, a
     * folder link or key on the add-folder screen.
     */
    public static void openLink(final String link, boolean newTask) {
        Map<String, String> params = LinkInfo.parseLink(link);
        String key = params.get("k");
        ActivityConsumer open;
        if (key != null && key.startsWith("J")) {
            open = host -> {
                Bundle args = new Bundle();
                args.putString("job_link", link);
                host.addFragmentToContainer(new AddSlaveJobFragment(), args, Config.defaultOptions());
            };
        } else {
            open = new SecretTask(link, null, false);
        }
        TaskRunner.getInstance().post(new ActivityAction(open, 2));
    }

    /**
     * A push message (SyncGcmListenerService): shown as a notification under its message id; a tap
     * opens the app as started from a push ("from_push").
     */
    public static void show(Context context, Integer msgId, String message) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("from_push", true);
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Ralvovio Sync _normal");
        builder.setSmallIcon(R.drawable.sync_icon_notify);
        builder.setContentTitle(context.getString(R.string.application_name));
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setContentIntent(PendingIntent.getActivity(context, msgId, intent, flags));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(msgId, builder.build());
    }
}
