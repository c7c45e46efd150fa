/*
 * Function0 action built by CoreUtils.sendRegIdToServer; invoke forwards the stored id to
 * uSyncLib.sendRegIdToServer and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SendRegIdToServerAction extends Lambda implements Function0 {
	final String regId;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.sendRegIdToServer(this.regId);
	}


	public SendRegIdToServerAction(String regId) {
		super(0);
		this.regId = regId;
	}
}
