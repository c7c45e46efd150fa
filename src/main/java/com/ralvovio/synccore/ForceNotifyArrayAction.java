/*
 * Function0 action built by the array and single-file CoreUtils.forceNotifyFilesChange overloads;
 * invoke passes the stored array to uSyncLib and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ForceNotifyArrayAction extends Lambda implements Function0 {
	final String[] files;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.forceNotifyFilesChange(this.files);
	}


	public ForceNotifyArrayAction(String[] files) {
		super(0);
		this.files = files;
	}
}
