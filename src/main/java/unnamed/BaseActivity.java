package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities that host screens (LogTags, FragmentHostActivity, MainSyncActivity).
 * While it lives, permission requests are asked through it.
 */
public abstract class BaseActivity extends AppCompatActivity {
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
