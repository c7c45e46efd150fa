package unnamed

/**
 * A search of a list (filterOrResetSearch): an item matches when its text holds the query, case
 * ignored; the match is marked as the item's highlighted region.
 */
class SearchMatcher(private val query: String) {
    fun matches(item: ListItem): Boolean {
        val at = item.string.indexOf(query, ignoreCase = true)
        if (at < 0) return false
        item.pos = at
        item.highlightData = arrayOf(at, at + query.length)
        item.highlightRegionsSize = 1
        return true
    }
}
