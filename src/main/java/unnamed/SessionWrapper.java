package unnamed;

/**
 * Adds nothing and passes both arguments straight to the adapter.
 */
public final class SessionWrapper extends SyncRecyclerAdapter {
    public SessionWrapper(EventMapper eventMapper, SyncServiceContext serviceContext) {
        super(eventMapper, serviceContext);
    }
}
