/*
 * Dispatches a broadcast to one of six handlers chosen by the kind given at construction, casting
 * the target to the type that handler needs. Kind 2 drives a settings migration. When settings
 * storing succeeds, it copies and unzips the settings archive into the app data directory, imports
 * settings and statistics maps from the intent into preferences, and asks another package to shut
 * down. On the later self-kill-complete broadcast it finishes the migration, resets rating state,
 * unregisters itself and deletes the settings file. Kind 3 works out a network type code from the
 * active connection and reports it, possibly through a phone state listener. The remaining kinds
 * forward to simple callbacks.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;
import androidx.mediarouter.app.MediaRouteChooserDialog;

import com.google.android.exoplayer2.util.Util;

import com.ralvovio.sync.migration.MigrationActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MultiReceiver extends BroadcastReceiver {
   public final int kind;
   /**
    * Its runtime type must match the branch picked by kind, or the cast in onReceive throws
    * ClassCastException.
    */
   public final Object target;

   public MultiReceiver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Object target = this.target;
      switch (this.kind) {
      case 0:
         ((ViewDelegate) target).onChange();
         return;
      case 1:
         // Dismisses the media route chooser only when the screen turns off; other actions are
         // ignored.
         if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ((MediaRouteChooserDialog) target).dismiss();
         }
         return;
      case 2: {
         // Any action other than store-complete or self-kill-complete falls through both checks
         // and does nothing.
         boolean storeComplete = intent.getAction().equals("ACTION_STORE_SETTINGS_COMPLETE");
         AppComponent component = (AppComponent) target;
         if (storeComplete) {
            if (intent.getBooleanExtra("PARAM_SETTINGS_STORE_SUCCESS", false)) {
               // The path is kept on the component because the self-kill-complete branch later
               // deletes this file and its folder.
               String settingsPath = component.settingsPath = intent.getStringExtra("PARAM_SETTINGS_PATH");
               File archive = null;
               InputStream stream = null;
               try {
                  // The parent of getFilesDir() is the app's data directory, which is both the
                  // copy destination and the unzip root.
                  File parentFile = ((Context) AppHolder.instance.context).getFilesDir().getParentFile();
                  File source = new File(settingsPath);
                  // The copy keeps the source file's name but lives in the data directory, and it
                  // is deleted in the finally block after unpacking.
                  archive = new File(parentFile, source.getName());
                  FormatUtils.copyToFile((Context) AppHolder.instance.context, new DownloadRequest(0L, "", "", ""),
                        Uri.fromFile(source), archive.getPath(), null);
                  stream = new FileInputStream(archive);
                  // Unpack the copied settings archive into the app's data directory
                  ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(stream));
                  // The trailing separator stops the prefix check from accepting a sibling
                  // directory whose name merely starts with the data directory's name.
                  String parentPath = parentFile.getCanonicalPath() + File.separator;
                  // Entries are streamed through this 2048-byte buffer, so large entries never
                  // have to fit in memory.
                  byte[] buffer = new byte[2048];
                  while (true) {
                     ZipEntry nextEntry = zipStream.getNextEntry();
                     if (nextEntry == null) {
                        break;
                     }
                     String name = nextEntry.getName();
                     File entryFile = new File(parentFile.getPath(), name);
                     // Skip entries that would land outside the data directory
                     if (!entryFile.getCanonicalPath().startsWith(parentPath)) {
                        continue;
                     }
                     if (nextEntry.isDirectory()) {
                        entryFile.mkdirs();
                        continue;
                     }
                     // Parent directories are created and any existing file is deleted, so the
                     // entry fully replaces what was there.
                     entryFile.getParentFile().mkdirs();
                     entryFile.delete();
                     FileOutputStream outputStream = new FileOutputStream(entryFile.getPath());
                     while (true) {
                        int read = zipStream.read(buffer);
                        if (read == -1) {
                           break;
                        }
                        outputStream.write(buffer, 0, read);
                     }
                     outputStream.close();
                     zipStream.closeEntry();
                  }
                  zipStream.close();
               } catch (Exception e) {
                  e.printStackTrace();
                  Logger.log(LogTag.DEFAULT, "[Migration] failed - %s", e.getMessage());
                  ProgressIndicator.update(0);
                  return;
               } finally {
                  try {
                     if (stream != null) {
                        stream.close();
                     }
                     if (archive != null) {
                        archive.delete();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               // Values are imported by runtime type; any type other than String, Integer, Long or
               // Boolean is skipped without notice.
               for (Map.Entry<String, Object> entry : ((HashMap<String, Object>) intent.getSerializableExtra("PARAM_SETTINGS")).entrySet()) {
                  Object value = entry.getValue();
                  if (value instanceof String) {
                     String stringValue = (String) value;
                     // The legacy default download folder is replaced by the current default
                     if (entry.getKey().equals("download_path")
                           && stringValue.equals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                           "BitTorrent Sync").getPath())) {
                        stringValue = FormatUtils.getDefaultDownloadPath();
                     }
                     AppPrefs.putString(entry.getKey(), stringValue);
                     continue;
                  }
                  if (value instanceof Integer) {
                     if (entry.getKey().equals("language")) {
                        // The stored integer is an index into the language code array, so an index
                        // past its end throws; for example, 3 stores the fourth code.
                        AppPrefs.putString("language_code",
                              context.getResources().getStringArray(R.array.languages_codes_23)[((Integer) entry.getValue()).intValue()]);
                        continue;
                     }
                     String key = entry.getKey();
                     // AppPrefs.putInt and putLong take the value first and the key second, unlike
                     // putString and putBoolean.
                     AppPrefs.putInt((Integer) value, key);
                     continue;
                  }
                  if (value instanceof Long) {
                     String key = entry.getKey();
                     AppPrefs.putLong((Long) value, key);
                     continue;
                  }
                  if (value instanceof Boolean) {
                     AppPrefs.putBoolean(entry.getKey(), (Boolean) value);
                  }
               }

               // Statistics go into the separate SyncStatistics preferences file in private mode,
               // using the same type dispatch as the settings.
               SharedPreferences.Editor editor = context.getSharedPreferences("SyncStatistics", 0).edit();
               for (Map.Entry<String, Object> entry : ((HashMap<String, Object>) intent.getSerializableExtra("PARAM_STATISTICS")).entrySet()) {
                  Object value = entry.getValue();
                  if (value instanceof String) {
                     editor.putString(entry.getKey(), (String) value);
                     continue;
                  }
                  if (value instanceof Integer) {
                     editor.putInt(entry.getKey(), (Integer) value);
                     continue;
                  }
                  if (value instanceof Long) {
                     editor.putLong(entry.getKey(), (Long) value);
                     continue;
                  }
                  if (value instanceof Boolean) {
                     editor.putBoolean(entry.getKey(), (Boolean) value);
                  }
               }
               // apply writes asynchronously, so the self-kill broadcast below does not wait for
               // the disk write.
               editor.apply();

               Intent selfKill = new Intent("ACTION_SELF_KILL");
               selfKill.setPackage("com.bittorrent.sync");
               // Flag 32 is FLAG_INCLUDE_STOPPED_PACKAGES, so the target package receives the
               // intent even when it is stopped.
               selfKill.addFlags(32);
               ((Context) AppHolder.instance.context).sendBroadcast(selfKill);
            } else {
               ActivityHolder holder = component.activityHolder;
               if (holder != null) {
                  String errorMessage = intent.getStringExtra("PARAM_SETTINGS_STORE_ERROR_MSG");
                  Logger.log(LogTag.DEFAULT, "[Migration] failed - %s", errorMessage);
                  ProgressIndicator.update(0);
                  Context activity = holder.activity;
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setTitle(R.string.migration_failed);
                  // Falls back to the generic unknown-error text when the intent carries no error
                  // message.
                  String message = errorMessage == null ? activity.getString(R.string.toast_unknown_error) : errorMessage;
                  builder.setMessage(message);
                  builder.setPositiveButton(R.string.ok, null);
                  builder.show();
               }
            }
         } else if (intent.getAction().equals("ACTION_SELF_KILL_COMPLETE")) {
            ActivityHolder holder = component.activityHolder;
            if (holder != null) {
               Logger.log(LogTag.DEFAULT, "[Migration] complete");
               ProgressIndicator.update(0);
               AppPrefs.setMigrationComplete(true);
               MigrationActivity activity = holder.activity;
               // A repository path stored as a content URI makes the user pick the default folder
               // first; any other path finishes the migration at once.
               if (AppPrefs.getRepoPath().startsWith("content:/")) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setMessage(R.string.migrate_default_folder_msg);
                  builder.setNegativeButton(R.string.cancel, new MigrationDialogClickListener(activity, 0));
                  builder.setPositiveButton(R.string.choose, new MigrationDialogClickListener(activity, 1));
                  builder.show();
               } else {
                  activity.finishMigration();
               }
            }
            // Rating state is reset and the migration time recorded even when no activity is
            // attached.
            AppSettings.getInstance();
            AppPrefs.putInt(0, "review_answer");
            AppPrefs.putBoolean("has_rated", false);
            AppPrefs.putLong(System.currentTimeMillis(), "cancel_time");
            // The receiver unregisters itself here, so no later broadcast reaches any of its
            // branches.
            AppPrefs.putBoolean("was_migration", true);
            ((Context) AppHolder.instance.context).unregisterReceiver(this);
            try {
               // Deletes the settings file and then its folder, deferring each to JVM exit if it
               // cannot be deleted now; if settingsPath was never set, File throws
               // NullPointerException, which the catch handles.
               File settingsFile = new File(component.settingsPath);
               File parentFile = settingsFile.getParentFile();
               if (!settingsFile.delete()) {
                  settingsFile.deleteOnExit();
               }
               if (!parentFile.delete()) {
                  parentFile.deleteOnExit();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         return;
      }
      case 3: {
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
         // Stays 0 when there is no ConnectivityManager or reading the active network throws
         // SecurityException; the labelled break skips the mapping in both cases.
         int networkType = 0;
         detect:
         if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo;
            try {
               activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
               break detect;
            }
            // No active network, or one that is not connected, gives 1.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
               networkType = 1;
               break detect;
            }
            // Mobile types 0, 4 and 5 are refined by subtype. For example, type 0 with subtype 13
            // gives 5, and subtype 20 gives 9 on SDK 29+ but leaves 0 on older versions.
            switch (activeNetworkInfo.getType()) {
            case 0:
            case 4:
            case 5:
               switch (activeNetworkInfo.getSubtype()) {
               case 1:
               case 2:
                  networkType = 3;
                  break;
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
               case 14:
               case 15:
               case 17:
                  networkType = 4;
                  break;
               case 13:
                  networkType = 5;
                  break;
               case 18:
                  networkType = 2;
                  break;
               case 20:
                  if (Util.SDK_INT >= 29) {
                     networkType = 9;
                  }
                  break;
               default:
                  networkType = 6;
                  break;
               }
               break;
            case 1:
               networkType = 2;
               break;
            case 6:
               networkType = 5;
               break;
            case 9:
               networkType = 7;
               break;
            // Any connection type not listed maps to 8, and any unknown mobile subtype above maps
            // to 6.
            default:
               networkType = 8;
               break;
            }
         }

         NetworkTypeReporter reporter = (NetworkTypeReporter) target;
         // Only code 5 on SDK 29 or later is handed to a phone state listener; every other code is
         // reported directly below.
         if (networkType == 5) {
            int sdkInt = Util.SDK_INT;
            if (sdkInt >= 29) {
               try {
                  TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                  NetworkPhoneStateListener listener = new NetworkPhoneStateListener(reporter);
                  // The event mask depends on the SDK level; below 31 it is 1, and from 31 on it
                  // is 1048576.
                  if (sdkInt < 31) {
                     telephonyManager.listen(listener, 1);
                  } else {
                     telephonyManager.listen(listener, 1048576);
                  }
                  // Listening stops right after registration, and the method returns without a
                  // direct report, so reporting here relies on the listener.
                  telephonyManager.listen(listener, 0);
                  return;
               } catch (RuntimeException e) {
               }
            }
         }
         // Also reached when the telephony calls throw a RuntimeException, in which case code 5 is
         // reported as it stands.
         NetworkTypeReporter.updateNetworkType(reporter, networkType);
         return;
      }
      case 4:
         ((Refresher) target).refresh();
         return;
      default: {
         MainThreadPoster poster = (MainThreadPoster) target;
         // Posts a DispatchingRunnable with kind 23 to the poster's handler rather than running it
         // on the receiver's thread.
         poster.handler.post(new DispatchingRunnable(poster, 23));
         return;
      }
      }
   }
}
