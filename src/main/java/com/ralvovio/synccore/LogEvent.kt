/*
 * Wraps one sync-core log entry as a list row that search can score and highlight. The static
 * create factory turns raw ints and nullable strings into typed fields. ListItem and SearchResult
 * read the message through string and keep per-search state in the overridden fields.
 */
package com.ralvovio.synccore

import unnamed.ListItem
import unnamed.SearchResult
import unnamed.SpanStyle

class LogEvent(
    var id: Long,
    var type: Type,
    var ts: Long,
    var msg: String,
    var folderEvent: FolderHolder?,
    var peerEvent: PeerHolder?
) : ListItem, SearchResult {
    override var sim = 0
    override var highlightRegionsSize = 0
    override var pos = 0
    override var highlightData: Array<Int>? = null

    enum class Type {
        INFO,
        WARNING,
        ERROR,
        FILE
    }

    data class FolderHolder(
        val id: Long,
        val name: String
    )

    data class PeerHolder(
        val id: String,
        val name: String
    )

    override fun getIdentifier(): Long = id

    override val string: String
        get() = msg

    /**
     * Clears only the highlight count and data; sim and pos keep their values until the search
     * code sets them again.
     */
    override fun resetSearchData() {
        highlightRegionsSize = 0
        highlightData = null
    }

    override fun getSpannedString(spanStyle: Function0<*>): CharSequence {
        return ListItem.getSpannedString(this, spanStyle)
    }

    fun getSpannedString(style: Int): CharSequence {
        return getSpannedString(SpanStyle(style))
    }

    companion object {

        @JvmStatic
        fun create(id: Long, type: Int, ts: Long, message: String, folderId: Long, folderName: String?, peerId: String?, peerName: String?): LogEvent {
            // type is an ordinal into Type, so 0 to 3 give INFO to FILE and any other value
            // throws. A folder holder is built whenever folderName is non-null, whatever folderId
            // is. A peer holder needs both peerId and peerName.
            return LogEvent(
                id = id, type = Type.values()[type], ts = ts, msg = message,
                folderEvent = if (folderName != null) FolderHolder(folderId, folderName) else null,
                peerEvent = if (peerId != null && peerName != null) PeerHolder(peerId, peerName) else null
            )
        }
    }
}
