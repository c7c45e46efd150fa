/*
 * Observable with two modes chosen by kind: it either wraps a fixed Element array in an
 * ArrayEmitter for each subscriber, or passes each subscriber's CallbackEmitter to a
 * BroadcastRegistrar.
 */
package unnamed;

public final class ArrayObservable extends Observable {
    public final int kind;
    /**
     * Must be an Element[] when kind is 0 and a BroadcastRegistrar for any other kind, or the cast
     * in subscribeActual fails.
     */
    public final Object source;

    public ArrayObservable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    // Kind 0 emits the source array and completes; any other kind hands the observer to the registrar.
    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                ArrayEmitter callbackEventEmitter = new ArrayEmitter((Element[]) this.source, observer);
                // The observer gets its emitter through onSubscribe before onComplete runs.
                observer.onSubscribe(callbackEventEmitter);
                callbackEventEmitter.onComplete();
                return;
            default:
                CallbackEmitter callbackEventEmitter2 = new CallbackEmitter(observer);
                ((BroadcastRegistrar) this.source).register(callbackEventEmitter2);
                return;
        }
    }
}
