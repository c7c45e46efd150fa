/*
 * Resolves a Scheduler once at class load and publishes it as a constant; a null or any failure is
 * rethrown through ExceptionHelper.wrap, which aborts initialization.
 */
package unnamed;

public abstract class SchedulerHolder {

	public static final Scheduler scheduler;

	static {
		Scheduler resolved;
		try {
			Scheduler call = d_channel.scheduler;
			if (call != null) {
				resolved = call;
			} else {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable th) {
			throw ExceptionHelper.wrap(th);
		}
		scheduler = resolved;
	}
}
