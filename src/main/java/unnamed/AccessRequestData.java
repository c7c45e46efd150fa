/*
 * Click listener that, for the tapped index, looks up an AccessRequestEntry through the current
 * SyncWorkRequest and shows it as an AccessRequestDialog fragment in the dispatcher's container.
 */
package unnamed;

import com.ralvovio.synccore.AccessRequestEntry;

public final class AccessRequestData implements AdapterListener {
    public final RequestOwner owner;
    public final FragmentHostActivity dispatcher;

    public AccessRequestData(RequestOwner owner, FragmentHostActivity dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onItemClick(int itemIndex) {
        SyncWorkRequest request;
        AccessRequestEntry entry;
        request = (SyncWorkRequest) SyncWorkRequest.JOB_QUEUE.get();
        // IndexedItemLookup carries the request and the index; the request runs it and the result
        // is cast to AccessRequestEntry.
        entry = (AccessRequestEntry)request.run(new IndexedItemLookup(request, itemIndex));
        final AccessRequestDialog spec = new AccessRequestDialog(entry);
        this.dispatcher.addFragmentToContainer(spec
                , null
                , Config.getFlags());
    }
}
