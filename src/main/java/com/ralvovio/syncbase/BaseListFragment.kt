/*
 * Builds a list screen around a RecyclerView whose adapter comes from the subclass, and shows the
 * subclass's optional empty view only while the list has no items and search is collapsed. When
 * the fragment implements HasAppBar, the list is wrapped in a CoordinatorLayout under an
 * AppBarLayout. When it is searchable, setupToolbar adds a search action, and each text change
 * updates query and pushes it into queryFlow. An adapter observer is registered in
 * onCreateFragmentView and unregistered in onDestroy, and it re-checks the empty view on data
 * changes. The expand listener keeps searchActive and query in step, so the keyboard can be hidden
 * on stop and the query reset on collapse.
 */
package com.ralvovio.syncbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.ralvovio.syncbase.ui.SearchView
import com.ralvovio.syncbase.ui.SyncSearchView
import com.ralvovio.syncbase.ui.fragment.BaseFragment
import com.ralvovio.synclib.utils.KeyboardUtils
import unnamed.Dimens
import unnamed.HasAppBar
import unnamed.ItemListAdapter
import unnamed.LayoutParamsFactory
import unnamed.MutableQueryFlow
import unnamed.QueryFlow
import unnamed.SearchFocusRunnable
import unnamed.SearchableFragment
import unnamed.ViewUtils

abstract class BaseListFragment<TAdapter : ItemListAdapter<*, *>> : BaseFragment() {
    lateinit var recyclerView: RecyclerView
    var emptyView: View? = null
    lateinit var adapter: TAdapter
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var appBarLayout: AppBarLayout
    lateinit var appBarView: View
    /**
     * Starts as a MutableQueryFlow seeded with an empty string; the search code casts it back to
     * MutableQueryFlow to update it, so any replacement must be of that type.
     */
    var queryFlow: QueryFlow<String> = MutableQueryFlow.create("")
    /**
     * Mirrors the last text pushed to queryFlow; collapse reads its length to avoid sending a
     * redundant empty update.
     */
    var query: String = ""
    lateinit var coordinatorLayout: CoordinatorLayout

    var searchMenuItem: MenuItem? = null
    /**
     * True from expand to collapse of the search action; onStop reads it to decide whether to hide
     * the keyboard.
     */
    var searchActive: Boolean = false

    /**
     * An expanded search action is collapsed first and the press is reported handled; otherwise
     * super runs and false is returned.
     */
    override fun onBackPressed(): Boolean {
        val item = searchMenuItem
        if (item != null && item.isActionViewExpanded) {
            item.collapseActionView()
            return true
        }
        super.onBackPressed()
        return false
    }

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val frameLayout = FrameLayout(context)
        frameLayout.setBackgroundColor(-328966)
        layoutManager = LinearLayoutManager(context)
        adapter = createAdapter()
        // Registered before the first updateEmptyVisibility call so later data changes keep the
        // empty view in sync; onDestroy unregisters it.
        adapter.registerAdapterDataObserver(adapterObserver)
        // The themed wrapper applies the ScrollbarRecyclerView style when the list is created.
        recyclerView = RecyclerView(
            android.view.ContextThemeWrapper(
                context,
                R.style.ScrollbarRecyclerView
            )
        )
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        recyclerView.isVerticalScrollBarEnabled = true
        recyclerView.setItemAnimator(itemAnimator)
        frameLayout.addView(
            recyclerView,
            LayoutParamsFactory.create(-1, -1)
        )

        // The empty view starts GONE and is stacked over the list in the same frame, so showing it
        // covers the list.
        emptyView = createEmptyView()
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
            frameLayout.addView(
                emptyView,
                LayoutParamsFactory.create(
                    -1,
                    -1
                )
            )
        }
        isSearchable()
        // Initial pass runs before any search item exists: an adapter with 0 items shows the empty
        // view, one with 3 items hides it.
        updateEmptyVisibility()
        // For HasAppBar fragments, the list frame becomes the scrolling child whose
        // ScrollingViewBehavior lays it out below the AppBarLayout, and an outer FrameLayout
        // holding the coordinator is returned instead of the frame.
        if (this is HasAppBar) {
            val viewGroup = FrameLayout(context)
            coordinatorLayout = CoordinatorLayout(container.getContext())
            val layoutParams = CoordinatorLayout.LayoutParams(-1, -1)
            layoutParams.setBehavior(object : AppBarLayout.ScrollingViewBehavior() {})
            coordinatorLayout.addView(frameLayout, layoutParams)
            appBarLayout = AppBarLayout(context)
            appBarLayout.setTargetElevation(0.0f)
            // The app bar starts collapsed, without animation.
            appBarLayout.setExpanded(false, false)
            ViewUtils.setElevation(appBarLayout, 0.0f)
            coordinatorLayout.addView(
                appBarLayout,
                LayoutParamsFactory.createCoordinator(
                    -1,
                    -2
                )
            )
            // The app bar row is 42 dp tall, converted to pixels by Dimens.
            val layoutParams2 = AppBarLayout.LayoutParams(-1, Dimens.dpToPx(42))
            // scroll | enterAlways | snap
            layoutParams2.setScrollFlags(21)
            appBarView = createAppBarView(container.getContext())
            appBarLayout.addView(appBarView, layoutParams2)
            viewGroup.addView(coordinatorLayout)
            return viewGroup
        }
        return frameLayout
    }

    override fun setupToolbar(toolbar: Toolbar) {
        // Non-searchable fragments add no menu item, so searchMenuItem stays null and every search
        // path is skipped.
        if (!isSearchable()) {
            return
        }
        val menuBuilder: MenuBuilder = toolbar.getMenu() as MenuBuilder
        val item = menuBuilder.add(1, R.id.menu_search_item, 1, "Search")
        searchMenuItem = item
        val syncSearchView = SyncSearchView(context)
        item.setActionView(syncSearchView as View)
        item.setIcon(R.drawable.ic_search_menu_white)
        // always | collapseActionView
        item.setShowAsAction(10)
        // Expand and collapse go through SearchExpandListener, which keeps searchActive and query
        // in step with the action view.
        searchMenuItem!!.setOnActionExpandListener(SearchExpandListener(syncSearchView, this))
        syncSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is ignored and reported as unhandled.
                if (newText == null) {
                    return false
                }
                this@BaseListFragment.query = newText
                (queryFlow as MutableQueryFlow<String>).update(newText)
                return true
            }
        })
    }

    /**
     * By default a fragment is searchable exactly when the subclass implements SearchableFragment.
     */
    open fun isSearchable(): Boolean {
        return this is SearchableFragment
    }

    /**
     * The default app bar content is an empty View; HasAppBar subclasses override this to supply
     * real content.
     */
    open fun createAppBarView(context: Context): View {
        return View(context)
    }

    abstract fun createAdapter(): TAdapter

    abstract fun createEmptyView(): View?

    fun updateEmptyVisibility() {
        // Returns early when the subclass gave no empty view. The view is hidden while search is
        // expanded, so an empty search result shows a blank list, not the empty state. For
        // example, 0 items with search collapsed makes it VISIBLE.
        val view = emptyView ?: return
        val searchActionView = searchMenuItem
        val searchExpanded = searchActionView != null && searchActionView.isActionViewExpanded()
        view.visibility = if (searchExpanded || adapter.itemCount != 0)
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * Moves are not overridden here, so only full changes, inserts, removals and range changes
     * re-check the empty state.
     */
    val adapterObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Each callback ignores its range arguments and recomputes the state from
        // adapter.itemCount.
        override fun onChanged() {
            this@BaseListFragment.updateEmptyVisibility()
        }

        override fun onItemRangeInserted(start: Int, count: Int) {
            this@BaseListFragment.updateEmptyVisibility()
        }

        override fun onItemRangeRemoved(start: Int, count: Int) {
            this@BaseListFragment.updateEmptyVisibility()
        }

        override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) {
            this@BaseListFragment.updateEmptyVisibility()
        }
    }

    /**
     * With change animations off, in-place item updates rebind without a cross-fade.
     */
    val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator().apply {
        setSupportsChangeAnimations(false)
    }

    override fun onDestroy() {
        // adapter is lateinit, so this needs onCreateFragmentView to have run.
        adapter.unregisterAdapterDataObserver(adapterObserver)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard only when the fragment stops during an active search.
        if (searchActive) {
            KeyboardUtils.hideKeyboard(context)
        }
    }

    /**
     * Connects the search action's expand and collapse to fragment state, holding the search view
     * and the owning fragment.
     */
    private class SearchExpandListener(
        val view: SyncSearchView,
        val fragment: BaseListFragment<*>
    ) : MenuItem.OnActionExpandListener {

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            KeyboardUtils.hideKeyboard(fragment.context)
            fragment.searchActive = false
            // Only a non-empty query is cleared, so collapsing with empty text sends nothing to
            // queryFlow.
            if (fragment.query.length > 0) {
                fragment.query = ""
                (fragment.queryFlow as MutableQueryFlow<String>).update("")
            }
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // SearchFocusRunnable is posted to the edit text rather than run inline, so it runs
            // later on the view's message queue, after this expand callback returns.
            view.editText.post(
                SearchFocusRunnable(
                    fragment,
                    view
                )
            )
            fragment.searchActive = true
            // Returning true lets the action view expand.
            return true
        }
    }

    override fun onPointerEvent(event: Int, motionEvent: MotionEvent): Boolean {
        // Forwards pointer events with the list as target; recyclerView is lateinit, so this needs
        // the view to have been created first.
        return handlePointerEvent(recyclerView, event, motionEvent)
    }
}
