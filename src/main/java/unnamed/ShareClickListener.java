package unnamed;

import com.ralvovio.syncbase.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * The remove button of JobDetailsFragment: after a confirmation the job is removed from the core
 * and the screen closes.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final JobDetailsFragment fragment;

    public ShareClickListener(JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final JobDetailsFragment f = fragment;
        final long jobId = f.jobId;
        boolean one = f.job != null && f.job.getSize().getTotalFolderCapacity().getFiles() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(f.activity);
        builder.setTitle(R.string.job_remove_title);
        builder.setMessage(one ? R.string.job_remove_warning_one : R.string.job_remove_warning_many);
        builder.setPositiveButton(R.string.remove, (dialog, which) -> {
            CoreWorker.INSTANCE.addJob(() -> {
                uSyncLib.removeTransfer(jobId);
                return Unit.INSTANCE;
            }, result -> {
                Analytics.getInstance().postEvent(57);
                return Unit.INSTANCE;
            });
            f.close();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
