/*
 * Function0 action built by the list overload of CoreUtils.forceNotifyFilesChange; invoke copies
 * the list into a String array and passes it to uSyncLib.
 */
package com.ralvovio.synccore;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ForceNotifyListAction extends Lambda implements Function0 {
	final List<String> files;

	@Override
    public Object invoke() {
		invokeInternal();
		return Unit.INSTANCE;
	}

	public final void invokeInternal() {
		// The array is made at call time, so it holds the list contents as they stand when the
		// action runs.
		uSyncLib.forceNotifyFilesChange((String[]) ((Collection) this.files).toArray(new String[0]));
	}


	public ForceNotifyListAction(List<String> files) {
		super(0);
		this.files = files;
	}
}
