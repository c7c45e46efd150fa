/*
 * Stores a session id in the repository's preferences data store on a coroutine launched in
 * repositoryScope, returning at once; an IOException from the edit is only logged.
 */
package unnamed

import android.util.Log
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.launch
import unnamed.SessionRepository.Companion.dataStore

fun SessionRepository.updateSessionId(sessionId: String) {
    repositoryScope.launch {
        try {
            context.dataStore.edit { preferences ->
                preferences[SessionKeys.sessionIdKey] = sessionId
            }
        } catch (ex: IOException) {
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $ex")
        }
    }
}
