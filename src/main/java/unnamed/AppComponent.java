/*
 * Provides one shared AppComponent, created lazily, and a fixed default Version of 2.3.7 set in
 * the static initializer. It also provides a check for whether migration is needed, which reads
 * AppPrefs and then the installed-package list through AppHolder's context. If the holder is
 * unset, that check throws an uninitialized-property exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent {
    public static AppComponent instance;
    public static final Version defaultSettings;

    public ActivityHolder activityHolder;
    public String settingsPath;
    public MultiReceiver notifier;

    static {
        Version version = new Version();
        version.major = 2;
        version.minor = 3;
        version.patch = 7;
        defaultSettings = version;
    }

    /**
     * Returns false at once when the was_migration flag is set. Otherwise it returns true only if
     * one particular other package is installed and this app's own package name matches the
     * expected one.
     */
    public static boolean needsMigration() {
        if (AppPrefs.prefs.getBoolean("was_migration", false)) {
            return false;
        }
        AppHolder holder = AppHolder.holder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Iterator<PackageInfo> it = ((Context) holder.context).getPackageManager().getInstalledPackages(0).iterator();
        while (it.hasNext()) {
            if (it.next().packageName.equals("com.bittorrent.sync")) {
                return "com.ralvovio.sync".equals(FormatUtils.getOwnPackageInfo().packageName);
            }
        }
        return false;
    }

    public static AppComponent getInstance() {
        AppComponent appComponent = instance;
        if (appComponent == null) {
            // The second read under the class lock stops two threads that both saw null from each
            // creating an instance. The notifier is attached before the object is stored in
            // instance.
            synchronized (AppComponent.class) {
                appComponent = instance;
                if (appComponent == null) {
                    appComponent = new AppComponent();
                    appComponent.notifier = new MultiReceiver(appComponent, 2);
                    instance = appComponent;
                }
            }
        }
        return appComponent;
    }
}
