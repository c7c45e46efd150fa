/*
 * On attach, the event passes itself to manager.dispatch, so manager must be assigned before
 * attach is called.
 */
package unnamed;

public final class ManagedTask extends Event {

    public EventDispatcher manager;

    @Override
    public final void attach() {
        this.manager.dispatch(this);
    }
}
