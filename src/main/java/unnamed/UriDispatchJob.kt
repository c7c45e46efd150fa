/*
 * Hands the uri to the host's handler through onUri.
 */
package unnamed

import android.net.Uri

suspend fun UriDispatchJob(
    host: UriEventSource,
    uri: Uri,
) {
    host.handler.onUri(
        uri = uri,
    )
}
