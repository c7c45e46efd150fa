package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ralvovio.syncbase.BreadcrumbsView;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.synccore.CoreWorker;

import java.util.ArrayList;
import java.util.List;

public final class TransferWarningFragment extends BaseListFragment {
    public final long timestamp;
    public final int maxDepth;
    public final String title;
    public final String subtitle;
    public List breadcrumbs;
    public final BehaviorSubject selectedPath;
    public BreadcrumbsView breadcrumbsView;

    public TransferWarningFragment(int maxDepth, long timestamp, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.timestamp = timestamp;
        this.maxDepth = maxDepth;
        this.title = title;
        this.subtitle = subtitle;
        // Breadcrumbs start with the root "/" entry. onBackPressed never removes the last entry,
        // so the list is never empty.
        this.breadcrumbs = new ArrayList(new ArrayAsCollection(new String[]{"/"}, true));
        this.selectedPath = BehaviorSubject.G(0);
    }

    @Override
    public final boolean onBackPressed() {
        // With only the root left, the base class handles back. Otherwise one level is popped and
        // the event is consumed.
        if (this.breadcrumbs.size() == 1) {
            return super.onBackPressed();
        } else {
            List crumbs = this.breadcrumbs;
            crumbs.remove(this.breadcrumbs.size() - 1);
            BreadcrumbsView view = this.breadcrumbsView;
            // breadcrumbsView is assigned in createAppBarView. A back press with more than one
            // crumb before then cannot complete.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("breadcrumbsView");
                throw null;
            }

            view.setBreadCrumbs(this.breadcrumbs);
            Integer rootIndex = 0;
            // Passes 0 to selectedPath after each pop, the same value it was created with.
            this.selectedPath.b(rootIndex);
            return true;
        }
    }

    @Override
    public final SyncRecyclerAdapter createAdapter() {
        CombinedStream combined = StreamCombiner.b(((AppComponent2) AppComponent2.i.a()).h
                .E()
                .h(CoreWorker.INSTANCE.getPerformingScheduler()), this.selectedPath.E(), new CombinerLambda(10));
        ActionHolder actionHolder = new ActionHolder(this, 16);
        MapperLambda mapper = new MapperLambda(7, actionHolder);
        FileErrorsData data = ActionBarImpl.e(new FileErrorsData(combined, mapper), this);
        ErrorHandlerStub errorHandler = ErrorHandlerStub.i;
        LoadingListener adapter = new LoadingListener(data, errorHandler);
        adapter.d = new SessionWrapper(adapter, this);
        return adapter;
    }

    @Override
    public final View createAppBarView(Context context) {
        BreadcrumbsView breadcrumbsView = new BreadcrumbsView(context);
        breadcrumbsView.setDelegate(new MultiCaseLambda(this, 2));
        this.breadcrumbsView = breadcrumbsView;
        return (View) breadcrumbsView;
    }

    @Override
    public final void onStart() {
        // This pairs with the call in onStop. getAdapter must return the LoadingListener from
        // createAdapter or the cast fails.
        super.onStart();
        ((LoadingListener) this.getAdapter()).r(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((LoadingListener) this.getAdapter()).r(false);
    }

    @Override
    public final View onCreateContentView() {
        View contentView = super.onCreateContentView();
        this.r.j.setTitle((CharSequence) this.title);
        this.r.j.setSubtitle((CharSequence) this.subtitle);
        return contentView;
    }

    @Override
    public final boolean isSearchEnabled() {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A null event counts as handled. Otherwise the result is true only when the raw point
        // lies inside the recycler view, edges included. For example, a view at screen (0, 200)
        // sized 1080x1600 accepts raw y from 200 to 1800.
        if (event == null) {
            return true;
        } else {
            // The view's screen position is written into q before the bounds test.
            this.getRecyclerView().getLocationOnScreen(this.q);
            if (event.getRawX() >= (float) this.q[0] && event.getRawX() <= (float) (this.q[0] + this.getRecyclerView().getWidth()) && event.getRawY() >= (float) this.q[1] && event.getRawY() <= (float) (this.q[1] + this.getRecyclerView().getHeight())) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final String getFragmentName() {
        return FragmentTags.K("TransferWarningTreeFragment");
    }

    @Override
    public final EmptyView createEmptyView() {
        // No icon, description or button is shown; only the title is visible.
        EmptyView emptyView = new EmptyView(this.g);
        emptyView.setTitle((CharSequence) "No errors");
        emptyView.setDescriptionVisible(false);
        emptyView.setButtonVisible(false);
        emptyView.setIconVisible(false);
        return emptyView;
    }
}
