/*
 * Shows SearchResult items from an Observable in a RecyclerView, placed between lazily built
 * header and footer lists. Positions map by range to view types and stable ids: headers count from
 * 1000, footers from 2000 after the items, and items share type 0. setListening(true) subscribes,
 * copying each emitted list and handing it on the main thread to UseItemsCoroutine, with errors
 * sent to logError. setListening(false) disposes that subscription.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.syncbase.ui.BaseListItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

abstract class SyncRecyclerAdapter(
    m: Observable<*>,
    val itemFactory: (Context) -> Any?,
) : RecyclerAdapterBase() {
    /**
     * Kept so setListening(false) can dispose the subscription.
     */
    var disposable: Disposable? = null
    val unusedOwner: Comparator<SearchResult> = ItemComparators.DEFAULT
    val headers: Lazy<List<Any?>> = lazy(DefaultItemLists.headers)
    val footers: Lazy<List<Any?>> = lazy(DefaultItemLists.footers)

    init {
        setHasStableIds(true)
    }

    val source: Observable<*> = m
    var items: List<SearchResult> = emptyList()
    val defaultSelector: (Throwable) -> Unit = logError

    val headersList: List<Any?> get() = headers.value

    /**
     * Headers, items and footers summed, e.g. 1 header, 5 items and 2 footers give 8.
     */
    override fun getItemCount(): Int {
        val size = items.size
        val size2 = headersList.size + size
        return footers.value.size + size2
    }

    /**
     * With 1 header and 5 items: position 0 gives id 1000, positions 1–5 give the item's
     * identifier (0 if none), and positions 6 and 7 give 2000 and 2001.
     */
    override fun getItemId(i: Int): Long {
        if (i < headersList.size) {
            return i + 1000L
        }
        val size = items.size
        val size2 = headersList.size + size
        return if (i >= size2) {
            i + 2000L - size2
        } else {
            getUserRecent(i)?.identifier ?: 0L
        }
    }

    /**
     * Uses the same ranges as getItemId: with 1 header and 5 items, position 0 gives 1000,
     * position 3 gives NORMAL_VIEW, and position 7 gives 2001.
     */
    override fun getItemViewType(i: Int): Int {
        if (i < headersList.size) {
            return i + 1000
        }
        val size = items.size
        val size2 = headersList.size + size
        return if (i >= size2) {
            i + 2000 - size2
        } else {
            NORMAL_VIEW
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val itemViewType = getItemViewType(i)
        val view = viewHolder.itemView
        when {
            // Header and footer types land here, while ITEM_SEPARATOR is left unbound.
            itemViewType >= NORMAL_VIEW_MAX -> if (itemViewType != ITEM_SEPARATOR) {
                // header and footer entries cannot be bound; this always fails
                checkNotNull(
                    if (itemViewType in HEADER_VIEW_MIN until HEADER_VIEW_MAX) {
                        // Subtracting the range base turns the view type back into a list index.
                        headersList[itemViewType - HEADER_VIEW]
                    } else {
                        footers.value[itemViewType - FOOTER_VIEW]
                    }
                )
                throw NullPointerException()
            }

            else -> {
                super.onBindViewHolder(viewHolder, i)
                // A null item leaves the view unbound.
                val item = getUserRecent(i) ?: return
                (view as BaseListItem).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Normal types get a factory view with a click listener, while separators and unknown
        // types get a blank View.
        val view = when (i) {
            in NORMAL_VIEW_MIN until HEADER_VIEW_MIN -> {
                (itemFactory.invoke(viewGroup.context) as BaseListItem).apply {
                    setOnClickListener(ClickListener(this@SyncRecyclerAdapter, 3))
                }
            }

            in HEADER_VIEW_MIN until HEADER_VIEW_MAX -> {
                checkNotNull(headersList[i - HEADER_VIEW])
                throw NullPointerException()
            }

            in FOOTER_VIEW_MIN until FOOTER_VIEW_MAX -> {
                checkNotNull(footers.value[i - FOOTER_VIEW])
                throw NullPointerException()
            }

            ITEM_SEPARATOR -> View(viewGroup.context)
            else -> View(viewGroup.context)
        }
        return PlainViewHolder(view)
    }

    fun getUserRecent(i: Int): SearchResult? {
        // Shifts the position past the headers; header positions go negative and give null.
        val i2 = i - headersList.size
        return if (i2 >= 0 && i2 < getItemCount()) {
            items[i2]
        } else {
            null
        }
    }

    fun setListening(z: Boolean) {
        if (z) {
            // Each list is copied, then delivered on the main thread.
            val mapped = source.map { ArrayList(it as List<*>) }
            // Each task is posted to the main looper, so list updates reach the adapter on the UI
            // thread.
            val scheduler = Schedulers.from(Executor { Handler(Looper.getMainLooper()).post(it) })
            val observed = mapped.observeOn(scheduler)
            val subscriber = observed.subscribe(
                UseItemsCoroutine(this, 6),
                Consumer(defaultSelector)
            )
            disposable = subscriber
        } else {
            disposable?.let {
                // Does nothing if no subscription was made or it is already disposed.
                if (!it.isDisposed()) {
                    it.dispose()
                }
            }
        }
    }

    companion object {
        const val NORMAL_VIEW_MIN = 0
        const val NORMAL_VIEW_MAX = 999
        const val HEADER_VIEW_MIN = 1000
        const val HEADER_VIEW_MAX = 2000
        const val FOOTER_VIEW_MIN = 2000
        const val FOOTER_VIEW_MAX = 3000
        const val NORMAL_VIEW = 0
        const val HEADER_VIEW = 1000
        /**
         * Footer types start where the header range ends.
         */
        const val FOOTER_VIEW = HEADER_VIEW_MAX
        const val ITEM_SEPARATOR = 5000
    }
}
