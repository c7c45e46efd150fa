/*
 * Function0 action built by CoreUtils.setDefaultDownloadDirectory; invoke forwards the stored path
 * to uSyncLib.setDefaultDownloadDirectory and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
