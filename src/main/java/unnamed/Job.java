package unnamed;

/**
 * A unit of work for a Worker: perform computes the result (on the worker), then complete gets it
 * when it is not null.
 */
public abstract class Job<T> {
    public T result;

    public abstract T perform();

    public abstract void complete(T result);
}
