/*
 * Wraps a collector so each LoadResult is copied with a new preferences map, collected, then
 * returned.
 */
package unnamed

import java.util.Collections

fun copyPreferences(collector: suspend (LoadResult) -> Unit): suspend (LoadResult) -> LoadResult = { preferences ->
    LoadResult(LinkedHashMap(Collections.unmodifiableMap(preferences.preferences)), false).also { collector(it) }
}
