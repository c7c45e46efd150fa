/*
 * Builds a suspend lambda that awaits the store's first preferences and caches a LinkedHashMap
 * copy of them through SettingsDataStore.updateCache.
 */
package unnamed

import java.util.Collections

internal fun preferencesSnapshot(
    store: SettingsDataStore,
): suspend TaskScope.() -> Unit = {
    val preferences = store.holder.data.awaitFirst()
    val map = Collections.unmodifiableMap(preferences.preferencesMap)
    SettingsDataStore.updateCache(store, EmptyContent(LinkedHashMap(map), true))
}
