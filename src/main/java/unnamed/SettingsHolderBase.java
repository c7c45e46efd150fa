package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;

import java.util.ArrayList;

/**
 * The proxy settings: a "global proxy" row on top (ClickListener kind 28 opens its details) and
 * one row per network with a switch that turns the proxy on for that network
 * (CheckedChangeListener kind 5). The entries are ProxyRepository's.
 */
public class SettingsHolderBase extends BaseFragment {

    public NetworkListAdapter itemList;

    @Override
    public int getTitleRes() {
        return R.string.proxy;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xfffafafa);

        TextRow globalRow = RowFactory.createTextRow(activity, R.string.global_proxy, R.string.global_proxy_description, true);
        globalRow.root.setOnClickListener(new ClickListener(this, 28));
        root.addView(globalRow.root);

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        itemList = new NetworkListAdapter();
        itemList.listener = new NetworkListHost(this);
        recyclerView.setAdapter(itemList);
        root.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        refreshItems();
        return root;
    }

    /** Reads the networks' entries again (all but the global one) and shows them. */
    public final void refreshItems() {
        ArrayList<MediaEntry> items = new ArrayList<>();
        for (MediaEntry entry : ProxyRepository.getInstance().entries) {
            if (entry.id != ProxyRepository.GLOBAL) {
                items.add(entry);
            }
        }
        itemList.items = items;
        itemList.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.os.Bundle data) {
        // 1467: the global proxy's details were closed (the networks may inherit from it); 53423: a
        // network's. A saved entry (-1) is kept; the global one is also given to the core.
        if (requestCode != 1467 && requestCode != 53423) {
            return;
        }
        if (resultCode == -1 && data != null) {
            String user = data.getString("key_username");
            String pass = data.getString("key_password");
            MediaEntry entry = new MediaEntry(data.getInt("key_type"),
                    android.util.Pair.create(data.getInt("key_network_id", -1), data.getString("key_network_ssid", null)),
                    data.getString("key_server"), data.getInt("key_port"),
                    !FormatUtils.isBlank(user) && !FormatUtils.isBlank(pass), user, pass);
            entry.visible = data.getBoolean("key_enabled");
            if (requestCode == 1467) {
                entry.id = ProxyRepository.GLOBAL;
                ProxyRepository.apply(entry);
            }
            ProxyRepository.getInstance().save(entry);
        }
        if (itemList != null) {
            refreshItems();
        }
    }
}
