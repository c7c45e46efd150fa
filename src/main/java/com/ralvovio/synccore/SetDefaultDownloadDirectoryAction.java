package com.ralvovio.synccore;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Deferred call queued by CoreUtils; the path is stored and handed to the native library only when
 * the action runs.
 */
final class SetDefaultDownloadDirectoryAction extends Lambda implements Function0 {
	final String path;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.setDefaultDownloadDirectory(this.path);
	}


	public SetDefaultDownloadDirectoryAction(String path) {
		super(0);
		this.path = path;
	}
}
