package unnamed

/**
 * The header and footer lists a SyncRecyclerAdapter starts with: both empty.
 */
object DefaultItemLists {
    @JvmField
    val headers: () -> List<Any?> = { emptyList() }

    @JvmField
    val footers: () -> List<Any?> = { emptyList() }
}

/**
 * The default error handler of list streams: the error is logged and the list keeps what it shows.
 * The first commit declares logError in ActionDispatcher.kt (out of the build); when that file
 * joins, one of the two goes.
 */
val logError: (Throwable) -> Unit = { Logger.error("SyncRecyclerAdapter", "list stream failed", it) }
