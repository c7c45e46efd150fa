/*
 * Function0 action built by CoreUtils.sendEmail; invoke forwards the stored address to
 * uSyncLib.sendEmail and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SendEmailAction extends Lambda implements Function0 {
	final String email;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.sendEmail(this.email);
	}


	public SendEmailAction(String email) {
		super(0);
		this.email = email;
	}
}
