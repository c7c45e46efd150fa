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
