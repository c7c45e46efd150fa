/*
 * A shared Observable that emits nothing: each subscriber gets a no-op disposable and then an
 * immediate onComplete.
 */
package unnamed;

public final class EmptyPublisher extends Observable implements ScalarSupplier {
    public static final EmptyPublisher INSTANCE = new EmptyPublisher();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
