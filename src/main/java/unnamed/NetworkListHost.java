package unnamed;

import android.os.Bundle;

/**
 * Taps on the proxy network list (NetworkListAdapter.listener): a tapped network opens its proxy
 * details; the screen of the list is settings.
 */
public final class NetworkListHost implements AdapterListener {
    public final SettingsHolderBase settings;

    public NetworkListHost(SettingsHolderBase settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemClick(int position) {
        MediaEntry entry = (MediaEntry) settings.itemList.items.get(position);
        ProxyDetailsFragment fragment = new ProxyDetailsFragment();
        Bundle bundle = ProxyDetailsFragment.createArguments(entry);
        // The same request code as the switch of the global entry (CheckedChangeListener kind 4).
        fragment.requestCode = 1467;
        settings.activity.addFragmentToContainer(fragment, bundle, settings.containerType);
    }
}
