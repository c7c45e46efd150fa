/*
 * Exposes the content-change-type getter and setter of AccessibilityEvent as static methods that
 * take the event as their first argument.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventHelper {
	public static int getContentChangeTypes(AccessibilityEvent ev) {
		return ev.getContentChangeTypes();
	}

	public static void setContentChangeTypes(AccessibilityEvent ev, int type) {
		ev.setContentChangeTypes(type);
	}
}
