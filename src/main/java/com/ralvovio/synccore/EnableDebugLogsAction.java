package com.ralvovio.synccore;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Deferred call queued by CoreUtils.enableDebugLogs; runs the native call when invoked.
 */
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
