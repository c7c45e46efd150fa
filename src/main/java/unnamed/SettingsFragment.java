package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * Drawer item "settings": one row per settings screen (this identity and its devices, background
 * work and battery, notifications, proxy, network, advanced, support); a tap opens it beside. It closes itself with a result
 * when a change needs the screen below to refresh (DispatchingRunnable kind 14).
 */
public final class SettingsFragment extends BaseFragment {
    public LinearLayout list;

    @Override
    public int getTitleRes() {
        return R.string.tb_settings;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(-1);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, LayoutParamsFactory.createFrame(-1, -2));
        addRow(0, new HostHolder().getTitleRes());
        addRow(1, new BackgroundSettingsFragment().getTitleRes());
        addRow(2, new StateModel().getTitleRes());
        addRow(3, new SettingsHolderBase().getTitleRes());
        addRow(4, new PortDialog().getTitleRes());
        addRow(5, new AdvancedPreferencesFragment().getTitleRes());
        addRow(6, new SupportOptionsFragment().getTitleRes());
        return scroll;
    }

    private void addRow(final int index, int titleRes) {
        TextView row = new TextView(activity);
        row.setText(titleRes);
        row.setTextSize(16);
        row.setTextColor(ColorRes.textPrimary);
        row.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16));
        row.setOnClickListener(v -> open(index));
        list.addView(row, LayoutParamsFactory.createLinear(-1, -2));
    }

    /** Opens the settings screen of row index. */
    public final void open(int index) {
        BaseFragment screen;
        switch (index) {
            case 0:
                screen = new HostHolder();
                break;
            case 1:
                screen = new BackgroundSettingsFragment();
                break;
            case 2:
                screen = new StateModel();
                break;
            case 3:
                screen = new SettingsHolderBase();
                break;
            case 4:
                screen = new PortDialog();
                break;
            case 5:
                screen = new AdvancedPreferencesFragment();
                break;
            default:
                screen = new SupportOptionsFragment();
                break;
        }
        activity.addFragmentToContainer(screen, null, Config.sideContainer());
    }
}
