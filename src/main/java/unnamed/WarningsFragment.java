/*
 * Screen listing the transfer warnings and errors of one folder. The rows come from
 * uSyncLib.getTransferErrors, read on the core worker's scheduler. The adapter listens only
 * between onStart and onStop. The ignore_all toolbar item ignores every warning of the folder on
 * CoreWorker and then pushes refresh, so the list is read again without waiting for the next tick.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.TransferWarningListItem;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class WarningsFragment extends BaseListFragment {
    public final long folderId;
    /** Each value lists the warnings again (after an ignore). */
    public final BehaviorSubject<Integer> refresh = BehaviorSubject.createDefault(0);

    public WarningsFragment(long folderId) {
        this.folderId = folderId;
    }

    @Override
    public final EmptyView createEmptyView() {
        EmptyView emptyView = new EmptyView(this.context);
        emptyView.setTitle("No warnings");
        emptyView.setDescriptionVisible(false);
        emptyView.setButtonVisible(false);
        emptyView.setIconVisible(false);
        return emptyView;
    }

    @Override
    public final String getFragmentTag() {
        return CoroutineUtils.makeTag("TransferWarningsFragment");
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        toolbar.getMenu().add(0, R.id.ignore_all, 0, R.string.ignore_all);
        super.onToolbarCreated(toolbar);
    }

    @Override
    public final SyncRecyclerAdapter createAdapter() {
        // The core's warnings and errors of the folder, as a live stream: read each second while
        // the list listens, and at once after an ignore.
        Observable<Long> ticks = Observable.merge(this.refresh.map(Integer::longValue), Observable.interval(1, TimeUnit.SECONDS));
        // Because refresh starts at 0 and a BehaviorSubject replays its latest value to each new
        // subscriber, every subscription reads once right away instead of waiting a second for the
        // interval's first tick; the tick value itself is never used.
        Observable<List> stream = ticks.observeOn(CoreWorker.INSTANCE.getPerformingScheduler()).map(tick -> {
            Object[] found = uSyncLib.getTransferErrors(this.folderId);
            // A null result from the core becomes an empty list, and the array is copied into a
            // mutable ArrayList, so the adapter always receives a list.
            return found == null ? new ArrayList() : new ArrayList(Arrays.asList(found));
        });
        SessionWrapper adapter = new SessionWrapper(stream, TransferWarningListItem::new);
        // The listener is set after construction because it needs the adapter it belongs to, plus
        // this fragment.
        adapter.listener = new TransferErrorListener(adapter, this);
        return adapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.ignore_all) {
            ChangeListener.execute(CoreWorker.INSTANCE, () -> {
                uSyncLib.ignoreAllTransferWarning(this.folderId);
                // The emission happens on the worker right after the ignore call completes, so the
                // reread reflects it.
                this.refresh.onNext(0);
                return Unit.INSTANCE;
            });
            // The click is reported as unhandled in both branches.
            return false;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts the read stream only while the fragment is visible; onStop stops it again.
        getAdapter().setListening(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        getAdapter().setListening(false);
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        Toolbar toolbar = toolbarHelper.toolbar;
        toolbar.setTitle("Warnings");
        return view;
    }
}
