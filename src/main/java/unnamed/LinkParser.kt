package unnamed

import java.net.MalformedURLException
import java.net.URL

/**
 * Tells links from folder keys in what the user entered.
 */
object LinkParser {
    /**
     * The text as a link: a URL with a scheme and a host. Anything else throws
     * MalformedURLException.
     */
    @JvmStatic
    fun tryParseUrl(text: String): URL {
        val url = URL(text.trim())
        if (url.host.isNullOrEmpty()) {
            throw MalformedURLException("no host in $text")
        }
        return url
    }

    /** Whether the text is a non-empty run of hexadecimal digits. */
    @JvmStatic
    fun isValidHex(text: String): Boolean {
        val trimmed = text.trim()
        return trimmed.isNotEmpty() && trimmed.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    }
}
