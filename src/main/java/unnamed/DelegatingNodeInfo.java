/*
 * Wraps a CollectionInfoCompat in an AccessibilityDelegateBase and overrides the extra-data
 * callback so it adds nothing to the node info.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class DelegatingNodeInfo extends AccessibilityDelegateBase
{
	public DelegatingNodeInfo(CollectionInfoCompat compat) {
		super(compat);
	}

	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
		// only requires the wrapped delegate to be present
		delegate.getClass();

	}
}
