/*
 * Function0 action built by CoreUtils.setUseUPnP; invoke forwards the stored flag to
 * uSyncLib.setUseUPnP and returns Unit.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetUseUPnPAction extends Lambda implements Function0 {
	final boolean useUPnP;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		uSyncLib.setUseUPnP(this.useUPnP);
	}


	public SetUseUPnPAction(boolean useUPnP) {
		super(0);
		this.useUPnP = useUPnP;
	}
}
