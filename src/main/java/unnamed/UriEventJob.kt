/*
 * Hands the uri and the optional, possibly null, input event to the host handler's onEvent.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun UriEventJob(
    host: UriEventSource,
    uri: Uri,
    event: InputEvent?,
) {
    host.handler.onEvent(
        uri = uri,
        event = event,
    )
}
