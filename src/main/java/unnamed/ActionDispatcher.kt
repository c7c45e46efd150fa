/*
 * Holds top-level function values that other code passes around as callbacks. Several post a fixed
 * analytics event number, some with their argument and some without. Others are no-op consumers or
 * a search filter. The cellular-data settings row uses saveCellularSetting as its change handler.
 * Two DataStore corruption handlers call getProcess to name the process in a warning and then fall
 * back to empty preferences.
 */
@file:JvmName("ActionDispatcher")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils
import com.ralvovio.syncbase.R
import com.ralvovio.synccore.FolderEntryResult
import com.ralvovio.synccore.FolderPeerEntry
import com.ralvovio.synccore.FolderUserEntry
import com.ralvovio.synccore.SyncFolder
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.CoroutineDispatcher

/**
 * With a non-empty query, only items the SearchMatcher accepts are returned. With an empty query,
 * each item's search data is reset and the same list comes back, e.g. ([a, b], "") returns [a, b]
 * after resetting both.
 */
val filterOrResetSearch: (Pair<List<ListItem>, String>) -> List<ListItem> =
    {
        val (items, query) = it
        if (query.isNotEmpty()) {
            // One matcher is built per call and reused for every item.
            val matcher = SearchMatcher(query)
            items.filter { item -> matcher.matches(item) }
        } else {
            items.forEach { q ->
                q.resetSearchData()
            }
            items
        }
    }

// lifecycle's initializer of SavedStateHandlesVM (TypeRegistration), a class the library keeps
// internal: the file suppresses the visibility check, as MultiCaseLambda does.
@JvmField
val createInitializer: CreationExtras.() -> ViewModel =
    { SavedStateHandlesVM() }
val consumeBoolean: (Boolean) -> Unit =
    {}
val notifyExtensions: CoreExtension.() -> Unit =
    { stopIfStarted() }
/**
 * Returns the element itself when it is a dispatcher and null for any other element, such as a
 * Job.
 */
val asFgOrNull: (Element) -> CoroutineDispatcher? =
    { bg -> bg as? CoroutineDispatcher }
@JvmField
val logEvent67: (Int) -> Unit =
    { Analytics.getInstance().post(67) }
val logEvent68: (Int) -> Unit =
    { Analytics.getInstance().post(68, it) }
val logEvent38: (Unit) -> Unit =
    { Analytics.getInstance().post(38) }
@JvmField
val logEvent69: (Int) -> Unit =
    { Analytics.getInstance().post(69, it) }
val logError: (Throwable) -> Unit =
    {}
/**
 * True only when the folder is flagged as backup and its path equals the current backup path; a
 * backup folder stored elsewhere gives false.
 */
val isBackupFolder: (SyncFolder) -> Boolean =
    { t: SyncFolder -> t.isBackup && PathUtils.backupPath() == t.path }
@JvmField
val logEvent48: (Int) -> Unit =
    { Analytics.getInstance().post(48, it) }
@JvmField
val logEvent47: (Int) -> Unit =
    { Analytics.getInstance().post(47, it) }
@JvmField
val logEvent35: (Int) -> Unit =
    { Analytics.getInstance().post(35, it) }
/**
 * Posts only the result's error code, while logFolderResult posts the whole result object.
 */
@JvmField
val logFolderErrorCode: (FolderEntryResult) -> Unit =
    { Analytics.getInstance().post(44, it.errorCode) }
@JvmField
val logEvent37: (Int) -> Unit =
    { Analytics.getInstance().post(37, it) }
val logFolderResult: (FolderEntryResult) -> Unit =
    { Analytics.getInstance().post(46, it) }
@JvmField
val logStringEvent52: (String) -> Unit =
    { Analytics.getInstance().post(52, it) }
@JvmField
val logPeerEntries: (Array<FolderPeerEntry>) -> Unit =
    { Analytics.getInstance().post(22, it as Any) }
@JvmField
val logUserEntries: (Array<FolderUserEntry>) -> Unit =
    { Analytics.getInstance().post(36, it as Any) }
@JvmField
val logBooleanEvent23: (Boolean) -> Unit =
    { Analytics.getInstance().post(23, it) }
val dontTag: (Any) -> Unit =
    { }
/**
 * Renders one preference as an indented "name = value" line. Keys must be Preferences.Key.
 */
val formatEntry: (Map.Entry<*, *>) -> String =
    { "  ${(it.key as Preferences.Key<*>).name} = ${it.value}" }
/**
 * The preference is written before update(true) runs on the holder, so the update sees the new
 * value; the cast fails if the holder's value is not a PrefsHolder.
 */
val saveCellularSetting: (Boolean) -> Unit =
    {
        AppPrefs.putBoolean("settingsUseCellularData", it)

        (PrefsHolder.instance.value as PrefsHolder).update(true)
    }
/**
 * The switch's initial state is read from AppPrefs each time the section is built, and each toggle
 * is handed to saveCellularSetting.
 */
@JvmField
val buildSection: SectionScope.() -> Unit =
    {
        SectionUtils.switchRow(
            this,
            R.string.use_mobile_data,
            0,
            false,
            null,
            AppPrefs.isCellularDataAllowed(),
            null,
            saveCellularSetting,
            190
        )
    }
val ignoreBoolean: (Boolean) -> Unit =
    {}
val emptyListProvider: (Context) -> List<Any?> =
    { emptyList() }
val alwaysTrue: (CharSequence) -> Boolean =
    { true }
/**
 * Corrupt data is logged with the process name and replaced by empty preferences.
 */
val logSessionsCorruption: (CorruptionException) -> Preferences = {
    Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${getProcess()}.", it)
    emptyPreferences()
}
val logSettingsCorruption: (CorruptionException) -> Preferences = {
    Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${getProcess()}.", it)
    emptyPreferences()
}

// Name of the current process, or an empty string when it cannot be determined.
private fun getProcess(): String {
    // From API 33 the name is read directly; on 28–32 a null from Application.getProcessName falls
    // through, and then ProcessUtils is tried.
    if (Build.VERSION.SDK_INT >= 33) {
        return Process.myProcessName()
    }
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName()?.let { return it }
    }
    return ProcessUtils.getMyProcessName() ?: ""
}
