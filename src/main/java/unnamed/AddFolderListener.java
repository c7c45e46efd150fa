package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Positive button of two dialogs: kind 0 confirms the folder picked in a BreadcrumbFragment (the
 * path is remembered and returned as the screen's result); kind 1 opens the maker's autostart
 * settings for the manufacturer (the intent is filled with that maker's screen).
 */
public final class AddFolderListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AddFolderListener(BreadcrumbFragment fragment, String path, FileStorage file) {
        this.kind = 0;
        this.first = fragment;
        this.second = path;
        this.third = file;
    }

    public AddFolderListener(String manufacturer, Intent intent, Context context) {
        this.kind = 1;
        this.first = manufacturer;
        this.second = intent;
        this.third = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BreadcrumbFragment fragment = (BreadcrumbFragment) first;
                String path = (String) second;
                AppPrefs.putString("last_path_for_folder", path);
                Bundle bundle = new Bundle();
                bundle.putString("folder", path);
                bundle.putString("folder_name", ((FileStorage) third).getName());
                fragment.setResult(-1, bundle);
                return;
            }
            default: {
                String manufacturer = (String) first;
                Intent intent = (Intent) second;
                Context context = (Context) third;
                switch (manufacturer) {
                    case "xiaomi":
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        break;
                    case "oppo":
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                        break;
                    case "vivo":
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                        break;
                    case "letv":
                        intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                        break;
                    default:
                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                        break;
                }
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // a maker's screen that is not on this device
                }
                return;
            }
        }
    }
}
