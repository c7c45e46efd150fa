package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.synccore.CoreWorker;

/**
 * Lists transfer warnings from the core, with an ignore-all toolbar action.
 */
public final class WarningsFragment extends BaseListFragment {
    public final long folderId;

    public WarningsFragment(long folderId) {
        this.folderId = folderId;
    }

    @Override
    public final EmptyView createEmptyView() {
        // The empty state shows only the title; the description, button and icon are hidden.
        EmptyView emptyView = new EmptyView(this.context);
        emptyView.setTitle("No warnings");
        emptyView.setDescriptionVisible(false);
        emptyView.setButtonVisible(false);
        emptyView.setIconVisible(false);
        return emptyView;
    }

    @Override
    public final String getLogTag() {
        return ResourceStrings.tag("TransferWarningsFragment");
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        toolbar.p().add(0, R.id.ignore_all, 0, R.string.ignore_all);
        super.onToolbarCreated(toolbar);
    }

    @Override
    public final SyncRecyclerAdapter createAdapter() {
        // Warnings are observed on the core worker's scheduler, then filtered and mapped before
        // reaching the adapter.
        EventStream stream = ((NetworkHolder) NetworkHolder.instance.getValue()).core.warnings().observeOn(CoreWorker.INSTANCE.getPerformingScheduler());
        ActionHolder actionHolder = new ActionHolder(this, 17);
        FilterOp filterOp = new FilterOp(8, actionHolder);
        EventMapper eventMapper = new EventMapper(stream, filterOp);
        DefaultDiff diff = DefaultDiff.INSTANCE;
        WarningsAdapter adapter = new WarningsAdapter(eventMapper, diff);
        adapter.listener = new TransferErrorListener(adapter, this);
        return adapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Ignore-all runs as a job on CoreWorker. The click returns false in every case.
        if (menuItem.getItemId() == R.id.ignore_all) {
            NavigationHelper.submit(CoreWorker.INSTANCE, new AccessRequestJob(this, 8));
            return false;
        }
        return false;
    }

    @Override
    public final void onStart() {
        // The adapter is active only between onStart and onStop.
        super.onStart();
        WarningsAdapter adapter = (WarningsAdapter) getAdapter();
        adapter.setActive(true);
    }

    @Override
    public final void onStop() {
        // This runs after super.onStop and switches the adapter off.
        super.onStop();
        WarningsAdapter adapter = (WarningsAdapter) getAdapter();
        adapter.setActive(false);
    }

    @Override
    public final View createView() {
        View view = super.createView();
        Toolbar toolbar = toolbarHolder.toolbar;
        toolbar.setTitle("Warnings");
        return view;
    }
}
