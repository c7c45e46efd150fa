package unnamed;

/**
 * Subscribes the upstream with a sink wrapped according to the mode.
 */
public final class EventMapper extends SourceOperator implements ObserverOperator {

    public final int mode;
    public final Object target;

    public EventMapper(EventSource upstream, Callback3 onCallback) {
        super(upstream);
        this.mode = 0;
        this.target = onCallback;
    }

    @Override
    public final void subscribeActual(EventSink s) {
        switch (this.mode) {
            case 0:
                // A ConditionalObserver sink gets a ConditionalObserver wrapper and keeps its
                // conditional path; any other sink gets a CallbackObserver.
                if (s instanceof ConditionalObserver) {
                    this.upstream.subscribe(new ConditionalObserver((ConditionalObserver) s, (Callback3) this.target));
                } else {
                    this.upstream.subscribe(new CallbackObserver(s, (Callback3) this.target));
                }
                return;
            default:
                ReentrantObserver observer2 = new ReentrantObserver(s, (EventMapper) this.target);
                this.upstream.subscribe(observer2);
                return;
        }
    }

    public EventMapper(ArrayObservable arrayObservable) {
        super(arrayObservable);
        this.mode = 1;
        // In mode 1 the mapper is its own target, so the ReentrantObserver receives this instance.
        this.target = this;
    }

    /**
     * Values passed here are ignored.
     */
    @Override
    public void onNext(Object t) {
    }
}
