package unnamed;

import android.os.Handler;

/**
 * UI work that TaskRunner runs on the handler of the activity in front; that activity (a LogTags,
 * the activity that takes the posted work) is the host handed to handle.
 */
public abstract class EventHandler implements Runnable {

	/**
	 * Single callback; implementations decide what to do with the host context.
	 */
	public abstract void handle(LogTags ctx);

	@Override
	public final void run() {
		// The handler TaskRunner posts to is the front activity's own (LogTags.onResume sets it).
		Handler handler = TaskRunner.getInstance().handler;
		if (handler instanceof UpdateMessageHandler) {
			handle((LogTags) ((UpdateMessageHandler) handler).owner);
		}
	}
}
