package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.CoreWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer item "approvals": the access requests the core holds (SyncWorkRequest's items), one
 * ApprovalCell each (ApprovalPresenterImpl); a tap opens the request (AccessRequestData), and the
 * list follows each new read of the requests (event 17). A line tells when there are none.
 */
public final class HostBrowserFragment extends BaseFragment implements RequestOwner, EventCallback {
    public static final int[] EVENTS = {17};
    public final ApprovalPresenterImpl presenter = new ApprovalPresenterImpl();
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public int getTitleRes() {
        return R.string.approvals;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(-1);
        presenter.entries = new ArrayList<>();
        presenter.listener = new AccessRequestData(this, activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(presenter);
        layout.addView(recyclerView, LayoutParamsFactory.create(-1, -1));
        emptyView = new TextView(activity);
        emptyView.setText(R.string.no_requests_to_approve);
        emptyView.setGravity(Gravity.CENTER);
        layout.addView(emptyView, LayoutParamsFactory.create(-1, -1));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.getInstance().register(this, EVENTS);
        refresh();
        // The requests are read again now, not only on the next foreground round.
        ((SyncWorkRequest) SyncWorkRequest.JOB_QUEUE.get()).handle(CoreWorker.INSTANCE);
    }

    @Override
    public void onStop() {
        Analytics.getInstance().unregister(this, EVENTS);
        super.onStop();
    }

    @Override
    public void onEvent(int id, Object... args) {
        refresh();
    }

    /** Shows the requests of the last read. */
    public final void refresh() {
        if (recyclerView == null) {
            return;
        }
        SyncWorkRequest requests = (SyncWorkRequest) SyncWorkRequest.JOB_QUEUE.get();
        List<AccessRequestEntry> entries;
        synchronized (requests.items) {
            entries = new ArrayList<AccessRequestEntry>(requests.items);
        }
        presenter.entries = entries;
        presenter.refresh();
        emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
