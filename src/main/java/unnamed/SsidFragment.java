package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.SyncFolder;

/**
 * The networks (SSIDs, or the mobile/ethernet pseudo-SSIDs) a folder may sync on, for the folder
 * given as "folder_id". The remove icon of a row (ClickListener kind 10) has the core drop that
 * SSID; the list follows the folder list's updates (event 92).
 */
public final class SsidFragment extends BaseFragment implements EventCallback, AdapterListener {

    /** Which folder the list is for. */
    public static final class Presenter {
        public long networkId;
    }

    public final Presenter presenter = new Presenter();
    public WifiNetworkAdapter adapter;

    @Override
    public final boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        presenter.networkId = arguments == null ? 0L : arguments.getLong("folder_id", 0L);
        return true;
    }

    @Override
    public final int getTitleRes() {
        return com.ralvovio.syncbase.R.string.allowed_networks;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xfffafafa);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WifiNetworkAdapter();
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, LayoutParamsFactory.create(-1, -1));
        reload();
        return root;
    }

    /** Reads the folder's allowed SSIDs again; a folder that is gone shows none. */
    public final void reload() {
        SyncFolder folder = ((FolderRepository) FolderRepository.instance.get()).getFolder(presenter.networkId);
        adapter.ssids = folder == null ? null : folder.getAllowedNetworkSSIDs();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.getInstance().register(this, 92);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance().unregister(this, 92);
    }

    @Override
    public final void onEvent(int id, Object... args) {
        if (id == 92 && adapter != null) {
            reload();
        }
    }

    /** A tap on a row itself does nothing: only its remove icon acts. */
    @Override
    public final void onItemClick(int position) {
    }
}
