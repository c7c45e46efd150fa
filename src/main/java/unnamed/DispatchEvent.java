/*
 * An Event whose dispatch hands itself back to the EventDispatcher given at construction.
 */
package unnamed;

public final class DispatchEvent extends Event {

    public final EventDispatcher dispatcher;

    public DispatchEvent(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatch() {
        dispatcher.dispatchEvent(this);
    }
}
