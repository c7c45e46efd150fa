/*
 * Receives media load events: start, completion, error together with its IOException and a flag,
 * cancellation, and upstream data being discarded.
 */
package unnamed;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(int i, KeyedEntry keyedEntry, LoadInfo loadInfo, PendingItem pendingItem);

    void onLoadCompleted(int i, KeyedEntry keyedEntry, LoadInfo loadInfo, PendingItem pendingItem);

    void onLoadError(int i, KeyedEntry keyedEntry, LoadInfo loadInfo, PendingItem pendingItem, IOException error, boolean flag);

    void onUpstreamDiscarded(int i, KeyedEntry keyedEntry, PendingItem pendingItem);

    void onLoadCanceled(int i, KeyedEntry keyedEntry, LoadInfo loadInfo, PendingItem pendingItem);
}
