/*
 * Holds the client, scheduler, pipeline and caller context that a request needs, all set once in
 * the constructor.
 */
package unnamed;

public final class RequestContext extends ContextBase {
    public final RequestClient client;
    public final CallerContext callerContext;
    public final RequestScheduler scheduler;
    public final RequestPipeline pipeline;

    /**
     * Takes the concrete scheduler but exposes it only through the RequestScheduler field type.
     */
    public RequestContext(final RequestClient client, final RequestSchedulerImpl scheduler, final RequestPipeline pipeline, final CallerContext callerContext) {
        super();
        this.client = client;
        this.scheduler = scheduler;
        this.pipeline = pipeline;
        this.callerContext = callerContext;
    }
}
