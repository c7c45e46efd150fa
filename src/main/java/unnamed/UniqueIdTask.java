package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ralvovio.synccore.SyncFolder;

/**
 * Acts as an event callback whose two fields mean different things by kind. For kind 0, prefs is
 * SharedPreferences and folderHolder is the callback that receives the id. For other kinds, prefs
 * is a Context and folderHolder a SyncFolder. Kind 0 stores a user id under "unique_user_id" and
 * passes it on. It takes the id from the event result, or, when that is empty, a digest of device
 * build fields. The other kind removes itself from Analytics and shares the result text with
 * folder-based title and subject strings.
 */
public final class UniqueIdTask implements EventCallback {
    public final int kind; // 0 = unique user id, otherwise folder message
    public final Object prefs;
    public final Object folderHolder;

    public UniqueIdTask(int kind, Object prefs, Object folderHolder) {
        this.kind = kind;
        this.prefs = prefs;
        this.folderHolder = folderHolder;
    }

    @Override
    public final void onEvent(int callbackId, Object... result) {
        Object prefs = this.prefs;
        Object folderHolder = this.folderHolder;
        switch (this.kind) {
            case 0:
                EventCallback getCallback = (EventCallback) folderHolder;
                String deviceId;
                try {
                    // A missing or non-string first result throws here, and the catch reports an
                    // empty id instead of failing.
                    deviceId = (String) result[0];
                } catch (Exception ex) {
                    ex.printStackTrace();
                    getCallback.onEvent(0, "");
                    return;
                }

                SharedPreferences prefs0 = (SharedPreferences) prefs;
                try {
                    // A non-empty id from the event is used as is; only a null or empty one leads
                    // to the derived id below.
                    if (deviceId != null && !"".equals(deviceId)) {
                        prefs0.edit().putString("unique_user_id", deviceId).apply();
                        // The downstream callback always receives id 0, whatever callbackId came
                        // in.
                        getCallback.onEvent(0, deviceId);
                        return;
                    }

                    // The order of these fields fixes the digest input, so reordering them gives a
                    // different id on the same device.
                    String buildInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.DISPLAY
                            + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL
                            + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;

                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    // Each supported ABI name is appended in array order after the build fields.
                    if (supportedAbis != null) {
                        for (String abi : supportedAbis) {
                            buildInfo += abi;
                        }
                    }

                    String uniqueId = FormatUtils.digest(buildInfo);
                    // apply() writes the preference in the background, so the id is handed on
                    // without waiting for the write.
                    prefs0.edit().putString("unique_user_id", uniqueId).apply();
                    getCallback.onEvent(0, uniqueId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    getCallback.onEvent(0, "");
                }
                return;
            default:
                // The callback unregisters itself before acting, so it handles at most one event
                // for this id.
                Analytics.getInstance().removeCallback(this, callbackId);
                String warningType = (String) result[0];
                if (warningType != null) {
                    SyncFolder folder = (SyncFolder) folderHolder;
                    Context context = (Context) prefs;
                    // Title and subject both take the folder's display name as their format
                    // argument.
                    String title = context.getString(R.string.share_link_title, FolderTextFormatter.getDisplayName(folder, context));
                    String body = context.getString(R.string.share_link_subject, FolderTextFormatter.getDisplayName(folder, context));
                    FormatUtils.shareText(warningType, title, body);
                }
        }
    }
}
