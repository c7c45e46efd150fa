package unnamed;

import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * Drawer item "about": the application's name and version.
 */
public final class AboutFragment extends BaseFragment {
    public TextView versionView;

    @Override
    public int getTitleRes() {
        return R.string.menu_about;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(-1);
        TextView name = new TextView(activity);
        name.setText(R.string.app_name);
        name.setTextSize(20.0f);
        layout.addView(name, LayoutParamsFactory.createLinear(-2, -2));
        versionView = new TextView(activity);
        versionView.setText(versionName());
        layout.addView(versionView, LayoutParamsFactory.createLinear(-2, -2));
        // The privacy policy, the terms and the EULA open as web pages; the last row asks for an
        // email for the newsletter (LinkClickListener kinds 0 to 3).
        int[] links = {R.string.tx_about_privacy, R.string.tx_about_terms, R.string.tx_about_link_eula, R.string.subscribe};
        for (int i = 0; i < links.length; i++) {
            TextView link = new TextView(activity);
            link.setText(links[i]);
            link.setTextColor(ColorRes.ACCENT);
            int padding = FormatUtils.dp(12);
            link.setPadding(padding, padding, padding, padding);
            link.setOnClickListener(new LinkClickListener(this, i));
            layout.addView(link, LayoutParamsFactory.createLinear(-2, -2));
        }
        return layout;
    }

    public final String versionName() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }
}
