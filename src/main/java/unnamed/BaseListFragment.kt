/*
 * Builds a vertical list screen. It creates the adapter, the recycler view and the empty view,
 * and, for an AppBarHost, wraps them in a coordinator layout with a scrolling app bar. For a
 * Searchable fragment it also adds a search action to the toolbar. createContentView must run
 * before updateEmptyViewVisibility, because that method reads the lateinit adapter. The empty
 * view's visibility depends on the adapter's item count and on whether the search view is
 * expanded. The adapter observer registered while building the view is removed in onDestroy.
 */
package unnamed

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.ralvovio.syncbase.R
import com.ralvovio.syncbase.ui.EmptyView
import com.ralvovio.syncbase.ui.SyncSearchView
import io.reactivex.rxjava3.processors.BehaviorProcessor

abstract class BaseListFragment : BaseFragment() {
    /**
     * When true, onStop hides the soft keyboard.
     */
    var hideKeyboardOnStop: Boolean = false
    var emptyView: View? = null
    /**
     * With change animations off, item changes are not animated.
     */
    val itemAnimator = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
    }
    /**
     * Registered with the adapter in createContentView and unregistered in onDestroy.
     */
    val adapterDataObserver = AdapterChangeObserver(this, 0)

    lateinit var recyclerView: RecyclerView
    lateinit var lm: RecyclerView.LayoutManager
    lateinit var adapter: SyncRecyclerAdapter
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var appBarView: View

    var searchMenuItem: MenuItem? = null
    /**
     * Starts with an empty string, so every new subscriber receives a value at once, because a
     * BehaviorProcessor replays its latest item.
     */
    val searchText: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    var searchQuery: String = ""

    /**
     * Defaults to true only for subclasses implementing Searchable; when false, onToolbarCreated
     * adds no search item.
     */
    open val isSearchEnabled: Boolean
        get() = this is Searchable

    abstract fun createAdapter(): SyncRecyclerAdapter

    abstract fun createEmptyView(): EmptyView

    /**
     * Only called for AppBarHost fragments; the default is an empty View.
     */
    open fun createAppBarView(context: Context): View {
        return View(context)
    }

    /**
     * An expanded search view is collapsed and the press counts as consumed; otherwise the base
     * handling runs and false is returned.
     */
    override fun onBackPressed(): Boolean {
        val menuItem = searchMenuItem
        if (menuItem != null && menuItem.isActionViewExpanded) {
            menuItem.collapseActionView()
            return true
        }

        super.onBackPressed()
        return false
    }

    /**
     * Cannot be overridden; subclasses shape the list through createAdapter, createEmptyView and
     * createAppBarView.
     */
    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val hostView = FrameLayout(activity)
        hostView.setBackgroundColor(0xfffafafa.toInt())

        lm = LinearLayoutManager(activity)
        adapter = createAdapter()
        adapter.registerAdapterDataObserver(adapterDataObserver)

        // The scrollbar style must come from a themed context, because the RecyclerView reads its
        // attributes when it is constructed.
        val scrollbarContext = ContextThemeWrapper(activity, R.style.ScrollbarRecyclerView)
        recyclerView = RecyclerView(scrollbarContext)
        recyclerView.setLayoutManager(lm)
        recyclerView.setAdapter(adapter)
        recyclerView.setVerticalScrollBarEnabled(true)
        recyclerView.setItemAnimator(itemAnimator)

        hostView.addView(recyclerView, LayoutParamsFactory.create(-1, -1))

        // The empty view is added after the list, so it is drawn on top of it and fills the same
        // frame.
        emptyView = createEmptyView()
        emptyView!!.setVisibility(View.GONE)
        val emptyView = this.emptyView
        if (emptyView != null) {
            hostView.addView(emptyView, LayoutParamsFactory.create(-1, -1))
        }

        // Relies on adapter being assigned above, since it reads adapter.items.
        updateEmptyViewVisibility()

        val outerHostView: FrameLayout
        // Lists with an app bar are wrapped in a coordinator layout
        if (this is AppBarHost) {
            outerHostView = FrameLayout(activity)
            coordinatorLayout = CoordinatorLayout(container.context)
            // ScrollingViewBehavior places the list below the app bar and lets list scrolling move
            // the bar.
            coordinatorLayout.addView(hostView, CoordinatorLayout.LayoutParams(-1, -1).apply {
                behavior = object : AppBarLayout.ScrollingViewBehavior() {}
            })

            appBarLayout = AppBarLayout(activity)
            appBarLayout.setTargetElevation(0f)
            // Starts collapsed, with no animation.
            appBarLayout.setExpanded(false, false)
            ViewCompat.setElevation(appBarLayout, 0.0f)

            coordinatorLayout.addView(appBarLayout, LayoutParamsFactory.createWithHeight(-2))

            appBarView = createAppBarView(container.context)
            // Bar is 42dp high; the flags make it scroll away with the content, reappear on any
            // downward scroll and snap fully open or closed.
            appBarLayout.addView(appBarView,
                AppBarLayout.LayoutParams(-1, FormatUtils.dp(42)).apply { scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP) })

            outerHostView.addView(coordinatorLayout)
        } else {
            outerHostView = hostView
        }
        return outerHostView
    }

    override fun onToolbarCreated(toolbar: Toolbar) {
        if (!isSearchEnabled) {
            return
        }

        // SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW below lets this icon expand into the SyncSearchView
        // set as its action view.
        val menuItem = toolbar.menu.add(Menu.FIRST, R.id.menu_search_item, 1, "Search")
        searchMenuItem = menuItem
        menuItem.setActionView(SyncSearchView(activity))

        menuItem.setIcon(R.drawable.ic_search_menu_white)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

        val searchView = menuItem.actionView as SyncSearchView
        menuItem.setOnActionExpandListener(SearchExpandListener(searchView, this))
        searchView.setOnQueryTextListener(QueryTextListener(this, 12))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        handleTouch(recyclerView, -1, event)

    final override fun onDestroy() {
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (hideKeyboardOnStop) {
            FormatUtils.hideKeyboard(activity)
        }
    }

    fun updateEmptyViewVisibility() {
        val emptyView = this.emptyView
        if (emptyView != null) {
            val searchMenuItem = this.searchMenuItem
            // Hidden while search is expanded or while the adapter has items; for example, 0 items
            // with search collapsed shows it, and 0 items with search expanded hides it.
            emptyView.setVisibility(if (searchMenuItem != null && searchMenuItem.isActionViewExpanded || adapter.items.size != 0) View.GONE else View.VISIBLE)
        }
    }
}
