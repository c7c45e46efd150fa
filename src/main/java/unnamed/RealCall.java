/*
 * One-shot HTTP call. execute may run once: it flags itself under the object lock and gives the
 * retry interceptor a captured stack trace. It then registers with the client's dispatcher and
 * returns the interceptor chain's result, unregistering in a finally block on success or failure.
 * The chain runs the client's interceptors, then the retry, cookie-jar, cache and client-bound
 * interceptors, then the network interceptors, and CallServerInterceptor last. clone yields a
 * fresh, unexecuted call for the same client and request.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class RealCall
        implements Cloneable
{
    public final HttpEngine client;
    public final LazyDataStoreDelegate originalRequest;
    /**
     * Always false, because the only constructor sets it; so network interceptors are always
     * included.
     */
    public final boolean forWebSocket;
    public AnalyticsResult eventListener;
    public final RetryInterceptor retryInterceptor;
    public boolean executed;

    public RealCall(HttpEngine client, LazyDataStoreDelegate originalRequest)
    {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = false;
        this.retryInterceptor = new RetryInterceptor(client);
    }

    public final Result execute()
            throws IOException
    {
        synchronized(this)
        {
            // A second execute throws; clone gives a call that can run again.
            if(this.executed) {
                throw new IllegalStateException("Already Executed");
            }
            this.executed = true;
        }

        Object allocationStackTrace = Platform.instance.captureStackTrace();
        this.retryInterceptor.callStackTrace = allocationStackTrace;
        AnalyticsResult listener = this.eventListener;
        // Dereferences the listener, so execute throws NullPointerException unless eventListener
        // has been set, as clone does.
        listener.getClass();
        try
        {
            this.client.dispatcher.executed(this);
            Result response = this.getResponseWithInterceptorChain();
            return response;
        }
        catch (IOException e) {
            AnalyticsResult failedListener = this.eventListener;
            failedListener.getClass();
            throw e;
        }
        finally
        {
            // Runs after success, IOException or any other throwable, so every executed call is
            // paired with finished.
            this.client.dispatcher.finished(this);
        }
    }

    public final Result getResponseWithInterceptorChain()
            throws IOException
    {
        ArrayList interceptors = new ArrayList();
        HttpEngine engine = this.client;

        interceptors.addAll(engine.interceptors);
        interceptors.add(this.retryInterceptor);
        interceptors.add(new ClientInterceptor(engine.cookieJar, 0));
        interceptors.add(new CacheInterceptor());
        interceptors.add(new ClientInterceptor(engine, 1));
        boolean forWeb = this.forWebSocket;
        if(!forWeb) {
            interceptors.addAll(this.client.networkInterceptors);
        }

        interceptors.add(new CallServerInterceptor(forWeb));

        // The chain starts at index 0 with no connection objects yet and carries the client's
        // connect, read and write timeouts.
        Input chain = new Input(
                interceptors,
                null,
                null,
                null,
                0,
                this.originalRequest,
                this,
                this.eventListener,
                this.client.connectTimeoutMillis,
                this.client.readTimeoutMillis,
                this.client.writeTimeoutMillis);

        return chain.proceed(this.originalRequest);
    }

    @Override
    public final Object clone() {
        RealCall realCall = new RealCall(this.client, this.originalRequest);
        // The clone takes its listener from the client's eventListenerSource, not from this call.
        realCall.eventListener = (AnalyticsResult) this.client.eventListenerSource.listener;
        return realCall;
    }
}
