package unnamed;

import android.os.Bundle;

import com.ralvovio.synccore.SyncEntry;

/**
 * Taps on the file list of JobDetailsFragment (kind 2): a tapped file opens its info screen, in
 * the transfer-job mode (4).
 */
public final class FileClickListener implements AdapterListener {
    public final JobDetailsFragment fragment;
    public final int kind;

    public FileClickListener(JobDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        JobDetailsFragment f = fragment;
        SyncEntry entry = f.adapter.entries()[position];
        Bundle bundle = new Bundle();
        bundle.putLong("folder_id", f.jobId);
        bundle.putLong("entry_id", entry.getId());
        if (f.job != null) {
            bundle.putInt("folder_type", f.job.getType().ordinal());
        }
        bundle.putInt("mode", Config.modeValue(4));
        bundle.putString("node", entry.parentPath());
        f.activity.addFragmentToContainer(new FileInfoFragment(null), bundle, Config.detailContainer());
    }
}
