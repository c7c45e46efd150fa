/*
 * Forwards each value to a downstream action: mode 0 passes it unchanged, storing any throwable on
 * target before rethrowing; any other mode wraps the session id read from a Preferences value in
 * SessionsData.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

class SafeCallWrapper(
    private val downstream: SuspendAction,
    private val target: Any,
    private val mode: Int
): SuspendAction {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> try {
                downstream.emit(value)
            } catch (t: Throwable) {
                // remember that the failure came from downstream before passing it on
                (target as ErrorHolder).error = t
                throw t
            }
            else -> {
                val preferences = value as Preferences
                // A missing key reads as null, which is passed into SessionsData.
                downstream.emit(SessionsData(preferences[SessionKeys.sessionIdKey]))
            }
        }
    }
}
