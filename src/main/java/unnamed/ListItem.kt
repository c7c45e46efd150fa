package unnamed

import android.text.SpannableString
import android.text.Spanned

/**
 * An entry of a searchable list: its text, the search score and position, and the highlighted
 * regions of the text (start/end pairs) that the last search marked.
 */
interface ListItem {
    val string: String
    var pos: Int
    var sim: Int
    var highlightData: Array<Int>?
    var highlightRegionsSize: Int

    fun resetSearchData()

    fun getSpannedString(style: Function0<*>): CharSequence

    companion object {
        /**
         * The item's text with a fresh span from style over each highlighted region; the plain
         * text when nothing is highlighted.
         */
        @JvmStatic
        fun getSpannedString(item: ListItem, style: Function0<*>): CharSequence {
            val text = item.string
            val data = item.highlightData
            if (data == null || item.highlightRegionsSize == 0) return text
            val spanned = SpannableString(text)
            var i = 0
            while (i < item.highlightRegionsSize && 2 * i + 1 < data.size) {
                val start = maxOf(0, data[2 * i])
                val end = minOf(text.length, data[2 * i + 1])
                if (start < end) spanned.setSpan(style.invoke(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i++
            }
            return spanned
        }
    }
}
