/*
 * Holds the one shared ReactiveWorker that CoreUtils passes to ChangeListener.execute.
 */
package com.ralvovio.synccore;

public final class CoreWorker extends ReactiveWorker {

	public static final CoreWorker INSTANCE = new CoreWorker();

	private CoreWorker() {
	}
}
