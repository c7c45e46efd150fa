/*
 * Function0 action built by CoreUtils.setListeningPort; invoke forwards the stored port to
 * uSyncLib.setListeningPort and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetListeningPortAction extends Lambda implements Function0 {
	final int port;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.setListeningPort(this.port);
	}


	public SetListeningPortAction(int port) {
		super(0);
		this.port = port;
	}
}
