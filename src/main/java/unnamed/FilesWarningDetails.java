package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.TransferWarningFilesListItem;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.synccore.uSyncLib;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The files named by one files warning of a transfer (uSyncLib.getTransferWarningFilesInfo(job,
 * warning)), opened from the warnings list (TransferErrorListener). jobIndex is the folder's id.
 */
public final class FilesWarningDetails extends BaseListFragment {
    public final int warningIndex;
    public final long jobIndex;
    public final String title;
    public final String subtitle;

    public FilesWarningDetails(int warningIndex, long jobIndex, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.warningIndex = warningIndex;
        this.jobIndex = jobIndex;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final SyncRecyclerAdapter createAdapter() {
        Observable<List> entries = Observable.fromCallable(() -> {
            String[] found = uSyncLib.getTransferWarningFilesInfo(this.jobIndex, this.warningIndex);
            List list = new ArrayList();
            if (found != null) {
                for (String path : found) {
                    list.add(new FilesWarning(path));
                }
            }
            return list;
        }).subscribeOn(Schedulers.io());
        return new SessionWrapper(entries, TransferWarningFilesListItem::new);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.getAdapter().setListening(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.getAdapter().setListening(false);
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        super.onToolbarCreated(toolbar);
        toolbar.setTitle((CharSequence) this.title);
        toolbar.setSubtitle((CharSequence) this.subtitle);
    }

    @Override
    public final String getFragmentTag() {
        return CoroutineUtils.makeTag("TransferWarningFilesFragment");
    }

    @Override
    public final EmptyView createEmptyView() {
        EmptyView emptyView = new EmptyView(this.activity);
        emptyView.setTitle("No files");
        emptyView.setDescriptionVisible(false);
        emptyView.setButtonVisible(false);
        emptyView.setIconVisible(false);
        return emptyView;
    }
}
