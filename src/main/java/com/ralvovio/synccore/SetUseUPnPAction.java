package com.ralvovio.synccore;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Deferred call queued by CoreUtils.setUseUPnP; the flag is passed on unchanged.
 */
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
