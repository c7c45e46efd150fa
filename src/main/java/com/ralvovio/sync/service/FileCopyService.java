/*
 * Copies a list of content URIs into a target folder as a foreground job, showing a progress
 * notification and then a summary notification. onHandleIntent reads the file list and folder from
 * the intent and sums the file sizes to get a total. It then posts notification 10 as the
 * foreground notification and streams each file through one shared buffer, calling updateProgress
 * as bytes arrive. A file that fails is counted as an error and the loop moves on to the next one.
 * At the end the foreground notification is dropped and a summary is posted as notification 11.
 */
package com.ralvovio.sync.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralvovio.sync.R;
import com.ralvovio.sync.ui.activity.StartActivity;
import com.ralvovio.synclib.InvalidURIException;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AccessRepository;
import unnamed.Analytics2;
import unnamed.AppHolder;
import unnamed.CoroutineUtils;
import unnamed.DownloadRequest;
import unnamed.FileEntry;
import unnamed.FileStorage;
import unnamed.FormatUtils;
import unnamed.Logger;
import unnamed.ForegroundCompat;

public class FileCopyService extends IntentService {
    public static final String TAG = CoroutineUtils.tag("FileCopyService");
    /**
     * Sum of the sizes reported for all URIs in the current intent; a URI whose size lookup throws
     * adds nothing.
     */
    public long totalBytes = 0;
    /**
     * Running byte count across all files, which updateProgress divides by totalBytes.
     */
    public volatile long copiedBytes = 0;
    public ArrayList<Uri> fileUris;
    public String folder;
    public String folderName;
    /**
     * Position of the current URI in fileUris; only position 0 may use firstFileName as a fallback
     * name.
     */
    public int fileIndex = 0;
    public String firstFileName;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public int initialCounter = 0;
    /**
     * Number of URIs that failed; it is subtracted from the count shown in the summary title.
     */
    public volatile int errorCount = 0;

    public FileCopyService() {
        super("FCS");
    }

    /**
     * The percentage is computed as 100 * written / total in long arithmetic, so large byte counts
     * cannot overflow int. For example, 3,000,000 of 12,000,000 gives 25. A total of zero shows
     * an indeterminate bar.
     */
    public final void updateProgress(long written, long total) {
        notificationBuilder.setProgress(100, total > 0 ? (int) ((100 * written) / total) : 0, total <= 0);
        notificationBuilder.setContentText(String.format(getString(R.string.copy_progress), FormatUtils.formatBytes(written), FormatUtils.formatBytes(total)));
        // Id 10 is the same id used for the foreground notification, so each update replaces it in
        // place.
        notificationManager.notify(10, notificationBuilder.build());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Only action 1 is handled; any other value, or a missing extra (which reads as 0), ends
        // the call without starting the foreground notification.
        int action = intent.getIntExtra("param_action", 0);
        if (action != 1) {
            return;
        }


        fileUris = intent.getParcelableArrayListExtra("param_files");
        folder = intent.getStringExtra("param_folder");
        folderName = intent.getStringExtra("param_folder_name");
        firstFileName = intent.getStringExtra("param_first_file_name");
        initialCounter = intent.getIntExtra("param_initial_counter", 0);
        // A missing file list or folder ends the call before anything is counted or shown.
        if (fileUris == null || folder == null) {
            return;
        }

        // These fields live on the service instance and are reused for each queued intent, so they
        // are reset before every run.
        totalBytes = 0;
        copiedBytes = 0;
        errorCount = 0;
        fileIndex = 0;
        for (Uri fileUri : fileUris) {
            try {
                totalBytes+=FormatUtils.getFileSize(this, fileUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        notificationManager = (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this, "Ralvovio Sync _normal");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        notificationBuilder.setSmallIcon(R.drawable.ic_notify_copy_folder);
        if (fileUris.size() == 1) {
            notificationBuilder.setContentTitle(String.format(getString(R.string.copy_folder_notification), folderName));
        } else {
            notificationBuilder.setContentTitle(String.format(getString(R.string.copy_folders_notification), Integer.toString(fileUris.size()), folderName));
        }
        notificationBuilder.setProgress(100, 0, true);

        Intent targetIntent = new Intent(this, StartActivity.class);
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        int flagImmutable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, targetIntent, flagImmutable);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);

        

        // Starting in the foreground goes through a separate helper for API 35+ and for API 29+;
        // older versions call startForeground directly, all with id 10.
        if (Build.VERSION.SDK_INT >= 35) {
            ForegroundCompat.startForeground35(this, 10, notificationBuilder.build());
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundCompat.startForeground29(this, 10, notificationBuilder.build());
        } else {
            startForeground(10, notificationBuilder.build());
        }


        // One 8 KB buffer is reused for every file, so no memory is allocated per file.
        int bufferSize = 8192;
        byte[] bytes = new byte[bufferSize];
        long prevStep;
        for (Uri fileUri : fileUris) {
            DownloadRequest fileInfo = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            long newSizeBytes = 0;
            try {
                try {
                    fileInfo = FormatUtils.fromUri(this, fileUri, false);
                    Analytics2.logFileAdded(new FileEntry(fileInfo.name, fileInfo.size));
                    newSizeBytes = fileInfo.size;
                    String name = fileInfo.name;
                    // When the source gives no usable name, the first file takes the name passed
                    // in the intent and any later file gets a generated name.
                    if (FormatUtils.isEmptyName(name)) {
                        if (fileIndex == 0) {
                            name = firstFileName;
                        } else {
                            name = FormatUtils.generateName();
                        }
                    }
                    name = FormatUtils.fileName(name, fileInfo);
                    // The URI is opened through the content resolver.
                    inputStream = getContentResolver().openInputStream(fileUri);
                    outputStream = FileStorage.fromUri(AppHolder.getContext(), this.folder)
                            .resolve(name, true)
                            .openOutput(getApplicationContext());
                    int len;
                    // Resetting to 0 makes the first chunk of each file refresh the notification,
                    // because the current time minus 0 is always more than 1000.
                    prevStep = 0;
                    while ((len = inputStream.read(bytes, 0, bufferSize)) != -1) {
                        outputStream.write(bytes, 0, len);
                        copiedBytes += len;

                        // refresh the progress notification at most once per second
                        long step = System.currentTimeMillis();
                        if (step - prevStep > 1000) {
                            updateProgress(copiedBytes, totalBytes);
                            prevStep = step;
                        }
                    }
                } catch (InvalidURIException ignored) {
                    ignored.printStackTrace();
                    errorCount++;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    // Other failures add the size read for this file, which is 0 if fromUri itself
                    // failed, so the progress bar can still move toward the total.
                    copiedBytes+=newSizeBytes;
                    errorCount++;
                    Logger.warning(TAG, "uri: %s \nfolder: %s", fileUri.toString(), folder);
                    AccessRepository.reportException(ignored);
                }
            } finally {
                // Each close has its own try, so a stream that fails to close or was never opened
                // does not stop the other close or the loop.
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                try {
                    outputStream.close();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
            // The index advances after every URI, whether it was copied or failed.
            fileIndex++;
        }

        // A max and progress of 0 with indeterminate false removes the progress bar from the
        // summary.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_transfer));
        notificationBuilder.setSmallIcon(R.drawable.ic_notify_inbox);
        // For example, initialCounter 2 with 3 URIs and 1 error gives 4, which selects the plural
        // title; only a result of exactly 1 uses the singular string.
        int count = initialCounter + fileUris.size() - errorCount;
        if (count == 1) {
            notificationBuilder.setContentTitle(getString(R.string.folders_copied));
        } else {
            notificationBuilder.setContentTitle(String.format(getString(R.string.multiply_folders_copied), Integer.toString(count)));
        }
        notificationBuilder.setContentText(folderName);
        notificationBuilder.setSubText(FormatUtils.formatBytes(totalBytes));

        // Passing true removes foreground notification 10, so the summary is posted under a
        // separate id 11 and stays visible.
        stopForeground(true);
        notificationManager.notify(11, notificationBuilder.build());
    }
}
