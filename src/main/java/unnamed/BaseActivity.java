package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities that host screens (LogTags, FragmentHostActivity, MainSyncActivity).
 * While it lives, permission requests are asked through it. Its UI takes the language chosen in
 * the advanced settings (language_code, "default" follows the device).
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        String code = AppPrefs.prefs != null ? AppPrefs.prefs.getString("language_code", "default") : "default";
        if (!"default".equals(code)) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(java.util.Locale.forLanguageTag(code));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionManager.getInstance().context = this;
    }

    @Override
    public void onDestroy() {
        PermissionManager manager = PermissionManager.getInstance();
        if (manager.context == this) {
            manager.context = null;
        }
        super.onDestroy();
    }
}
