package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Process-wide paths and display values (set by BaseApplication.initialize) and the formatting,
 * size and small platform helpers the screens share.
 */
public final class FormatUtils {
    public static final String LOG_PREFIX = "RSync_";
    public static final String TAG = makeTag("Utils");
    public static final String tag = TAG;
    public static final String prefix = LOG_PREFIX;
    /** Folder name used when no better name is known. */
    public static final String defaultName = "Sync";

    public static Context context;
    /** The app's files dir, with a trailing slash. */
    public static String filesPath;
    /** Base of the app's own data paths, with a trailing slash (the files dir). */
    public static String rootPath;
    public static String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};
    public static float density = 1.0f;
    public static String documentUriPrefix;

    private FormatUtils() {
    }

    // ---- tags

    public static String makeTag(String name) {
        return LOG_PREFIX.concat(name);
    }

    public static String makeLogTag(String name) {
        return makeTag(name);
    }

    public static String createTag(String name) {
        return makeTag(name);
    }

    public static String setTag(String name) {
        return makeTag(name);
    }

    // ---- context and package

    private static Context appCtx() {
        if (context != null) {
            return context;
        }
        return AppHolder.holder != null ? (Context) AppHolder.holder.context : null;
    }

    public static ApplicationInfo getApplicationInfo() {
        return appCtx().getApplicationInfo();
    }

    public static ApplicationInfo appContext() {
        return getApplicationInfo();
    }

    public static ApplicationInfo getAppInfo() {
        return getApplicationInfo();
    }

    public static ApplicationInfo getApplicationContext() {
        return getApplicationInfo();
    }

    public static PackageInfo getPackageInfo() {
        Context ctx = appCtx();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = ctx.getPackageName();
            info.versionName = "";
            return info;
        }
    }

    public static PackageInfo getOwnPackageInfo() {
        return getPackageInfo();
    }

    public static PackageInfo packageInfo() {
        return getPackageInfo();
    }

    // ---- platform checks

    /** From API 26 a started foreground service must show its notification. */
    public static boolean alwaysShowNotifications() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Notification channels exist from API 26. */
    public static boolean isChannelSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** Multi-window mode exists from API 24. */
    public static boolean supportsMultiWindow() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** Moving documents within a tree (DocumentsContract.moveDocument) exists from API 24. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** Content (document tree) folders support the archive from API 24 on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** The document tree picker (ACTION_OPEN_DOCUMENT_TREE) exists from API 21. */
    public static boolean canUseSaf() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** From API 30 direct file access to shared storage is restricted (scoped storage). */
    public static boolean isStorageRestricted() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Whether the app may write shared storage directly. */
    public static boolean hasStorageAccess() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        Context ctx = appCtx();
        return ctx != null && ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    // ---- dimensions

    private static float densityNow() {
        if (density > 0 && context != null) {
            return density;
        }
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(densityNow() * value);
    }

    public static int dp(int value) {
        return dp((float) value);
    }

    public static int dpToPx(float value) {
        return dp(value);
    }

    public static int toPx(float value) {
        return dp(value);
    }

    public static Point getScreenSize() {
        Point size = new Point();
        Context ctx = appCtx();
        DisplayMetrics metrics = ctx != null ? ctx.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        size.x = metrics.widthPixels;
        size.y = metrics.heightPixels;
        if (ctx != null) {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null && wm.getDefaultDisplay() != null) {
                wm.getDefaultDisplay().getSize(size);
            }
        }
        return size;
    }

    public static Point displaySize() {
        return getScreenSize();
    }

    // ---- sizes, speeds and times

    public static String formatSize(long bytes) {
        String[] units = sizeUnits != null ? sizeUnits : new String[]{"B", "KB", "MB", "GB", "TB"};
        if (bytes < 1024) {
            return bytes + " " + units[0];
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, value < 10 ? "%.1f %s" : "%.0f %s", value, units[unit]);
    }

    public static String formatBytes(long bytes) {
        return formatSize(bytes);
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    public static String formatSpeed(long bytesPerSecond) {
        return formatSize(bytesPerSecond) + "/s";
    }

    /** Date and time of a moment in ms; flags are DateUtils.FORMAT_* (0 = date and time). */
    public static String formatDateTime(Context ctx, long timeMs, int flags) {
        int f = flags == 0 ? DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME : flags;
        return DateUtils.formatDateTime(ctx, timeMs, f);
    }

    public static String formatDate(Context ctx, long timeMs, int flags) {
        return formatDateTime(ctx, timeMs, flags);
    }

    /** A time relative to now ("5 minutes ago"); flags are DateUtils.FORMAT_* flags. */
    public static String getHumanReadableTime(Context ctx, long timeMs, int flags) {
        if (timeMs <= 0) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(timeMs, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, flags).toString();
    }

    public static String formatTime(Context ctx, long timeMs, int flags) {
        return getHumanReadableTime(ctx, timeMs, flags);
    }

    // ---- ids and fingerprints

    /** Groups a fingerprint or id in blocks of four, upper case; optionally over two lines. */
    public static String formatFingerprint(String fingerprint, boolean twoLines) {
        if (fingerprint == null) {
            return "";
        }
        String s = fingerprint.replace(" ", "").toUpperCase(Locale.US);
        StringBuilder sb = new StringBuilder();
        int blocks = (s.length() + 3) / 4;
        for (int i = 0; i < s.length(); i += 4) {
            if (i > 0) {
                sb.append(twoLines && i / 4 == (blocks + 1) / 2 ? '\n' : ' ');
            }
            sb.append(s, i, Math.min(s.length(), i + 4));
        }
        return sb.toString();
    }

    public static String formatId(String id, boolean twoLines) {
        return formatFingerprint(id, twoLines);
    }

    /** SHA-256 of the text, in hex. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    // ---- strings and names

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isEmptyName(CharSequence s) {
        return isBlank(s);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A file or folder name: not blank, no path separator or NUL, not "." or "..". */
    public static boolean isValidName(String name) {
        if (isBlank(name)) {
            return false;
        }
        String n = name.trim();
        return !n.equals(".") && !n.equals("..") && n.indexOf('/') < 0 && n.indexOf('\0') < 0;
    }

    public static String defaultName() {
        return defaultName;
    }

    /** A file name from the current time, for content without a name. */
    public static String generateName() {
        return new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new java.util.Date());
    }

    /** The user's name for the storage the app writes to (the device's label for shared storage). */
    public static String getUserLabel() {
        return Build.MODEL;
    }

    public static String format() {
        return getUserLabel();
    }

    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    // ---- paths

    /** A path as the user reads it: the primary shared storage root is left out. */
    public static String makeReadablePath(String path) {
        if (path == null) {
            return "";
        }
        if (path.startsWith("content:")) {
            return getPath(Uri.parse(path));
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path.startsWith(root)) {
            String rest = path.substring(root.length());
            return rest.isEmpty() ? "/" : rest;
        }
        return path;
    }

    public static String displayPath(String path) {
        return makeReadablePath(path);
    }

    public static String formatPath(String path) {
        return makeReadablePath(path);
    }

    public static String getReadablePath(String path) {
        return makeReadablePath(path);
    }

    /** The path part of a document tree URI ("primary:Music/x" gives "/Music/x"). */
    public static String getPath(Uri uri) {
        if (uri == null) {
            return "";
        }
        String last = uri.getLastPathSegment();
        if (last == null) {
            return uri.toString();
        }
        int colon = last.indexOf(':');
        return colon < 0 ? last : "/" + last.substring(colon + 1);
    }

    public static String uriToPath(Uri uri) {
        return getPath(uri);
    }

    /** The display name of a content URI, or its last segment. */
    public static String getDisplayName(Context ctx, Uri uri) {
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (Exception e) {
            // falls back to the uri
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : new File(last).getName();
    }

    /**
     * What is known of a shared content or file URI (size, display name, MIME type; its path when
     * withPath is set); other schemes can't be copied in.
     */
    public static DownloadRequest fromUri(Context ctx, Uri uri, boolean withPath) throws com.ralvovio.synclib.InvalidURIException {
        if (uri == null || !("content".equals(uri.getScheme()) || "file".equals(uri.getScheme()))) {
            throw new com.ralvovio.synclib.InvalidURIException("Unsupported uri: " + uri);
        }
        String mimeType = ctx.getContentResolver().getType(uri);
        return new DownloadRequest(getFileSize(ctx, uri), getDisplayName(ctx, uri),
                mimeType == null ? "" : mimeType, withPath ? getPath(uri) : "");
    }

    /** The name to save a copied file under: a made-up one for an empty name, with the extension of its MIME type added when it has none. */
    public static String fileName(String name, DownloadRequest info) {
        if (isEmptyName(name)) {
            name = generateName();
        }
        if (getFileExtension(name).isEmpty() && info != null && info.mimeType != null && !info.mimeType.isEmpty()) {
            String extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(info.mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }

    public static long getFileSize(Context ctx, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
        } catch (Exception e) {
            // unknown size
        }
        return 0L;
    }

    // ---- keyboard

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(Context ctx) {
        if (ctx instanceof Activity) {
            hideKeyboard((Activity) ctx);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context ctx, View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The download folder the app uses when the user has chosen none. */
    public static String getDefaultDownloadPath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SyncDownloads").getPath();
    }

    /**
     * Copies the file at source (a file: or content: URI) to targetPath, replacing what is there.
     * info describes the source; onProgress, when not null, is given the bytes copied so far
     * (a Long) after each block.
     */
    public static void copyToFile(Context context, DownloadRequest info, Uri source, String targetPath, ObjectFunction onProgress)
            throws IOException {
        InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath())
                : context.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new FileNotFoundException(source.toString());
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                if (onProgress != null) {
                    onProgress.invoke(copied);
                }
            }
        }
    }

    // ---- sharing (screens)

    /** Opens the system chooser to send text, with a subject, under the given chooser title. */
    public static void shareText(String text, String title, String subject) {
        Context context = (Context) AppHolder.holder.context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Puts text on the clipboard under a label; false when there is no clipboard. */
    public static boolean copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) ((Context) AppHolder.holder.context).getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }

    /** Opens a web page in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The active network as (ConnectivityManager type, Wi-Fi name or ""); type -1 when offline. */
    public static kotlin.Pair<Integer, String> readNetwork(Context context) {
        NetworkStatus status = NetworkStatus.read(context);
        return new kotlin.Pair<>(status.type, status.name);
    }

    /** Opens a file on this device in another app, through the app's FileProvider. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()));
        Uri uri = androidx.core.content.FileProvider.getUriForFile(context, "com.ralvovio.sync.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
