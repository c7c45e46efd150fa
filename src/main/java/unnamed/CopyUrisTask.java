/*
 * Copies each shared content URI into a target sync folder in the background, counting copied
 * bytes and failures, then reports the outcome in a notification. onPreExecute builds a progress
 * message from the URI count and folderName and posts a RunnableWrapper to TaskRunner.
 * doInBackground resolves each URI, opens a target file in targetFolder and copies with a channel
 * transfer, falling back to a buffered stream copy. onPostExecute takes successes as URI count
 * minus failures, shows them in a notification and posts a PostExecuteTask with that count.
 * context, pendingUris, targetFolder and folderName must be set before execute.
 */
package unnamed;

import com.ralvovio.sync.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralvovio.sync.share.AddToSyncActivity;
import com.ralvovio.sync.ui.activity.StartActivity;
import com.ralvovio.synclib.InvalidURIException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CopyUrisTask extends AsyncTask<Void, Void, Void> {
    public Context context;
    public ArrayList<Uri> pendingUris;
    public String progressMessage;
    /**
     * Sum of the sizes FormatUtils reports for each successful URI, not a count of the bytes
     * actually written.
     */
    public long bytesCopied;
    /**
     * Incremented once for each URI whose copy throws; onPostExecute subtracts it from the URI
     * count.
     */
    public int failedCount;
    public String targetFolder;
    public String folderName;
    public List sharedFiles;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public String pendingFolder;

    @Override
    public final Void doInBackground(Void[] voids) {
        String folderPath = targetFolder;
        Context context = this.context;
        Iterator iterator = pendingUris.iterator();

        while (iterator.hasNext()) {
            Object uri;
            uri = iterator.next();
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                DownloadRequest downloadRequest =
                        FormatUtils.fromUri(context, (Uri) uri, false);
                // Logged before any copying, so the entry is recorded even when the copy later
                // fails.
                Analytics2.logFileAdded(new FileEntry(downloadRequest.name, downloadRequest.size));
                String targetFile = FormatUtils.fileName(downloadRequest.name, downloadRequest);
                AppHolder holder = AppHolder.holder;
                // A missing holder throws an unchecked exception, which the catch (Exception)
                // below counts as a failure for this URI.
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                outputStream =
                        FileStorage.fromUri((Context) holder.context, folderPath).resolve(targetFile, true).openOutput(context);

                try {
                    FileInputStream fileInput =
                            new FileInputStream(context.getContentResolver().openFileDescriptor((Uri) uri, "r").getFileDescriptor());
                    inputStream = fileInput;
                    long size = fileInput.getChannel().size();
                    long position = 0L;
                    while (position < size) {
                        // transferTo may move fewer bytes than asked, so the loop advances
                        // position until the whole size is sent; with 100000 bytes, a 65536-byte
                        // transfer and then a 34464-byte transfer end it at 100000.
                        long sent = fileInput.getChannel().transferTo(position, size - position, outputStream.getChannel());
                        if (sent <= 0L) {
                            break;
                        }
                        position += sent;
                    }
                    // A zero size, or a transfer that stopped early, is thrown into the catch
                    // below so the stream copy handles empty or unsized sources.
                    if (size == 0L || position < size) {
                        throw new IOException("Channel transfer incomplete");
                    }
                } catch (IOException e) {
                    // Fall back to a plain stream copy when the channel transfer is not possible
                    // or did not complete, starting again from an empty target.
                    outputStream.getChannel().truncate(0L);
                    inputStream = context.getContentResolver().openInputStream((Uri) uri);
                    // Copies in 8 KiB chunks; an IOException here is not caught locally and
                    // reaches the outer catch, counting the URI as failed.
                    byte[] buffer = new byte[8 * 1024];

                    while (true) {
                        int read = inputStream.read(buffer, 0, buffer.length);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }

                // Added only after the copy succeeds, so failed URIs contribute nothing to
                // bytesCopied.
                bytesCopied += downloadRequest.size;
            } catch (InvalidURIException invalidURIException) {
                // Invalid URIs are counted and printed but not reported, unlike other failures.
                ++failedCount;
                invalidURIException.printStackTrace();
            } catch (Exception err) {
                ++failedCount;
                String tag = AddToSyncActivity.TAG;
                Locale locale = Locale.US;
                AccessRepository.log(3, tag, "uri: " + uri.toString() + ", folder: " + folderPath);
                AccessRepository.reportException(err);
            } finally {
                try {
                    // Either stream may still be null if an earlier step threw; the resulting
                    // exception is swallowed like any close error.
                    inputStream.close();
                } catch (Exception ignore) {
                }

                try {
                    outputStream.close();
                } catch (Exception ignore) {
                }

            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        int i;
        // Number of URIs copied successfully; with 5 URIs and 2 failures this is 3.
        i = pendingUris.size() - failedCount;
        // With no URIs, no notification is shown, but the PostExecuteTask below is still posted
        // with a count of 0.
        if (!this.pendingUris.isEmpty()) {
            Context c = this.context;
            Object systemService = c.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager = (NotificationManager) systemService;
            notificationBuilder = new NotificationCompat.Builder(c, "Ralvovio Sync _normal");
            Bitmap decodeResource = BitmapFactory.decodeResource(c.getResources(), R.drawable.sync_logo);
            notificationBuilder.setLargeIcon(decodeResource);
            notificationBuilder.setSmallIcon(R.drawable.sync_icon_notify);
            Intent intent = new Intent(c, StartActivity.class);
            int flags = 0;

            // FLAG_IMMUTABLE is set only on API 23 and later; older versions get no flags.
            if (Build.VERSION.SDK_INT >= 23) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(c, 0, intent, flags);
            notificationBuilder.setContentIntent(pendingIntent);
            // Flag value 16 (FLAG_AUTO_CANCEL) is applied to the notification.
            notificationBuilder.setAutoCancel(true);
            // Exactly one success uses the singular title; any other count, including 0 when every
            // URI failed, fills the plural format with the number.
            if (i == 1) {
                notificationBuilder.setContentTitle(c.getString(R.string.shared_file));
            } else {
                notificationBuilder.setContentTitle(String.format((c.getString(R.string.shared_files)),
                        Integer.toString(i)));
            }
            notificationBuilder.setContentText(folderName);
            notificationBuilder.setSubText(FormatUtils.formatSize(bytesCopied));
            // A fixed notification id, so a later run replaces this notification instead of adding
            // another.
            notificationManager.notify(11, notificationBuilder.build());
        }
        TaskRunner.getInstance().post(new PostExecuteTask(this, i));
    }

    @Override
    public final void onPreExecute() {
        // One URI uses the singular message; any other count, including zero, uses the plural one
        // with the count.
        if (pendingUris.size() == 1) {
            progressMessage = String.format((context.getString(R.string.copy_into_sync_folder)),
                    folderName);
        } else {
            progressMessage = String.format((context.getString(R.string.copy_files_into_sync_folder)),
                    Integer.toString(pendingUris.size()), folderName);
        }
        TaskRunner.getInstance().post(new RunnableWrapper(this, 0));
    }
}
