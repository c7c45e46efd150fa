package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * The taps of JobDetailsFragment, by kind: 0 pauses or resumes the job (the header's icon), 1 and
 * 2 (its error or warning icon) list its errors and warnings, 3 shares its link, 4 shows the link
 * as a QR code, 5 copies it (3..5 ask the core for the link, which comes back as event 58 with
 * the mode 0 share, 2 QR, 1 copy), 6 opens its peers, 7 opens its files.
 */
public final class JobActionListener implements View.OnClickListener {
    public final JobDetailsFragment fragment;
    public final int kind;

    public JobActionListener(JobDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final JobDetailsFragment f = fragment;
        final long jobId = f.jobId;
        switch (kind) {
            case 0:
                CoreWorker.INSTANCE.addJob(() -> {
                    uSyncLib.toggleTransferPause(jobId);
                    return Unit.INSTANCE;
                }, result -> {
                    // Event 57 redraws the screen from the job as the core has it now.
                    Analytics.getInstance().postEvent(57);
                    return Unit.INSTANCE;
                });
                return;
            case 1:
            case 2:
                // The job's errors and warnings are listed together (WarningsFragment).
                f.activity.addFragmentAutoContainer(new WarningsFragment(jobId), null);
                return;
            case 3:
                requestLink(jobId, 0);
                return;
            case 4:
                requestLink(jobId, 2);
                return;
            case 5:
                requestLink(jobId, 1);
                return;
            case 6: {
                Bundle args = new Bundle();
                args.putLong("job_id", jobId);
                f.activity.addFragmentToContainer(new UsersFragment(), args, Config.detailContainer());
                return;
            }
            default: {
                Bundle args = new Bundle();
                args.putLong("folder_id", jobId);
                FolderFilesFragment files = new FolderFilesFragment();
                files.arguments = args;
                f.activity.addFragmentToContainer(files, args, Config.fragmentContainerId());
                return;
            }
        }
    }

    /** Asks the core for the job's link; it comes back as event 58 (job id, link, mode). */
    public static void requestLink(final long jobId, final int mode) {
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.getMasterJobLink(jobId), link -> {
            Analytics.getInstance().post(58, Long.valueOf(jobId), link, Integer.valueOf(mode));
            return Unit.INSTANCE;
        });
    }
}
