/*
 * Drives a list from a stack of path segments. breadcrumbs starts as ["/"], taps on folder entries
 * push names, and back pops them. Each change pushes 0 into selectedPath, and the adapter's stream
 * maps every such value to a new lookup of the joined path. The adapter listens only between
 * onStart and onStop. breadcrumbsView must exist through createAppBarView before back or a folder
 * tap changes the path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.BreadcrumbsView;
import com.ralvovio.syncbase.TransferWarningTreeListItem;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.synccore.TransferWarningTreeEntry;
import com.ralvovio.synccore.uSyncLib;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files behind one warning of a transfer, as a tree: the entries of the folder the breadcrumbs
 * point at (uSyncLib.getTransferWarningTreeInfo(job, warning, path)); a tap on a folder opens it,
 * a crumb or back goes up. timestamp is the job's index, maxDepth the warning's.
 */
public final class TransferWarningFragment extends BaseListFragment implements AppBarHost, AdapterListener {
    public final long timestamp;
    public final int maxDepth;
    public final String title;
    public final String subtitle;
    /**
     * Index 0 holds "/" and is skipped when the path is joined; later entries are folder names.
     */
    public List breadcrumbs;
    /**
     * Used only as a trigger, since every value causes a new lookup. It starts with 0, so
     * subscribing yields a first listing at once.
     */
    public final BehaviorSubject<Integer> selectedPath;
    /**
     * Buffer reused by onTouchEvent, so each event needs no new array.
     */
    public final int[] screenLocation = new int[2];
    public BreadcrumbsView breadcrumbsView;

    public TransferWarningFragment(int maxDepth, long timestamp, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.timestamp = timestamp;
        this.maxDepth = maxDepth;
        this.title = title;
        this.subtitle = subtitle;
        this.breadcrumbs = new ArrayList(Arrays.asList("/"));
        this.selectedPath = BehaviorSubject.createDefault(0);
    }

    @Override
    public final boolean onBackPressed() {
        // With only the root left, back goes to the superclass; otherwise it moves up one level
        // and consumes the event.
        if (this.breadcrumbs.size() == 1) {
            return super.onBackPressed();
        } else {
            List crumbs = this.breadcrumbs;
            // E.g. ["/", "a", "b"] becomes ["/", "a"], and the next lookup uses "/a".
            crumbs.remove(this.breadcrumbs.size() - 1);
            BreadcrumbsView view = this.breadcrumbsView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("breadcrumbsView");
                throw null;
            }

            view.setBreadCrumbs(this.breadcrumbs);
            Integer rootIndex = 0;
            this.selectedPath.onNext(rootIndex);
            return true;
        }
    }

    @Override
    public final SyncRecyclerAdapter createAdapter() {
        // Each value of selectedPath lists the folder the breadcrumbs point at again, off the
        // main thread.
        Observable<List> entries = this.selectedPath.observeOn(Schedulers.io()).map(tick -> {
            StringBuilder path = new StringBuilder();
            // Skips index 0 and puts '/' before each segment, e.g. ["/", "a", "b"] gives "/a/b".
            // Only the root leaves the builder empty, which becomes "/".
            for (int i = 1; i < this.breadcrumbs.size(); i++) {
                path.append('/').append(this.breadcrumbs.get(i));
            }
            TransferWarningTreeEntry[] found = uSyncLib.getTransferWarningTreeInfo(this.timestamp, this.maxDepth, path.length() == 0 ? "/" : path.toString());
            // RxJava's map may not return null, so a null lookup result becomes an empty list.
            return found == null ? new ArrayList() : new ArrayList(Arrays.asList(found));
        });
        // Each emitted list goes to SessionWrapper, which makes rows with
        // TransferWarningTreeListItem; this fragment receives its clicks.
        SessionWrapper adapter = new SessionWrapper(entries, TransferWarningTreeListItem::new);
        adapter.listener = this;
        return adapter;
    }

    /** A tap on a folder entry opens it. */
    @Override
    public final void onItemClick(int position) {
        SearchResult item = getAdapter().getUserRecent(position);
        // Items that are not TransferWarningTreeEntry, and entries that are not folders, are
        // ignored.
        if (item instanceof TransferWarningTreeEntry && ((TransferWarningTreeEntry) item).isFolder()) {
            this.breadcrumbs.add(((TransferWarningTreeEntry) item).getName());
            // breadcrumbsView is used directly here, so createAppBarView must have run before a
            // folder tap.
            this.breadcrumbsView.setBreadCrumbs(this.breadcrumbs);
            this.selectedPath.onNext(0);
        }
    }

    @Override
    public final View createAppBarView(Context context) {
        BreadcrumbsView breadcrumbsView = new BreadcrumbsView(context);
        breadcrumbsView.setDelegate(new MultiCaseLambda(this, 2));
        // Stored so that back and folder taps can redraw the crumbs.
        this.breadcrumbsView = breadcrumbsView;
        return (View) breadcrumbsView;
    }

    @Override
    public final void onStart() {
        // This pairs with the call in onStop: the list is listened to while the screen is started.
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
    public final boolean isSearchEnabled() {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A null event counts as inside.
        if (event == null) {
            return true;
        } else {
            // The view's screen position is written into screenLocation before the bounds test.
            this.getRecyclerView().getLocationOnScreen(this.screenLocation);
            // Edges are inclusive: with the list at screen x 100 and width 500, raw x from 100 to
            // 600 is inside.
            if (event.getRawX() >= (float) this.screenLocation[0] && event.getRawX() <= (float) (this.screenLocation[0] + this.getRecyclerView().getWidth()) && event.getRawY() >= (float) this.screenLocation[1] && event.getRawY() <= (float) (this.screenLocation[1] + this.getRecyclerView().getHeight())) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return CoroutineUtils.makeTag("TransferWarningTreeFragment");
    }

    @Override
    public final EmptyView createEmptyView() {
        EmptyView emptyView = new EmptyView(this.activity);
        emptyView.setTitle("No errors");
        emptyView.setDescriptionVisible(false);
        emptyView.setButtonVisible(false);
        emptyView.setIconVisible(false);
        return emptyView;
    }
}
