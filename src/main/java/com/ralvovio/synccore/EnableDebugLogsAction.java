/*
 * Function0 action built by CoreUtils.enableDebugLogs; invoke forwards the stored flag to
 * uSyncLib.enableDebugLogs and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EnableDebugLogsAction extends Lambda implements Function0 {
	final boolean isEnable;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.enableDebugLogs(this.isEnable);
	}


	public EnableDebugLogsAction(boolean isEnable) {
		super(0);
		this.isEnable = isEnable;
	}
}
