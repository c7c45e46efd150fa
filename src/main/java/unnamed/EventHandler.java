package unnamed;

public abstract class EventHandler {

	/**
	 * Single callback; implementations decide what to do with the host context.
	 */
	public abstract void handle(HostContext ctx);
}
