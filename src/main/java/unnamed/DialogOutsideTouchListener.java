/*
 * Hands touches that land outside a dialog's visible content back to the dialog, so its own
 * outside-touch handling can run. On each touch the content rectangle is rebuilt from the content
 * view's current position plus the application frame offset saved at construction. Touches inside
 * it return false and go through normal dispatch.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

	public final Dialog dialog;
	public final int left;
	public final int top;
	public final int touchSlop;

	public DialogOutsideTouchListener(Dialog dialog, Rect applicationFrame) {
		this.dialog = dialog;
		left = applicationFrame.left;
		top = applicationFrame.top;
		// The scaled window touch slop is read once here; it is used only on releases before
		// Android 9.
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		View contentView = v.findViewById(android.R.id.content);
		int l = contentView.getLeft() + left;
		int r = l + contentView.getWidth();
		int t = contentView.getTop() + top;
		int b = t + contentView.getHeight();
		RectF currentDialogWindowRect = new RectF(l, t, r, b);
		// Event coordinates are compared with the content view offset by the frame origin, so a
		// frame whose top is 24 moves the accepted band down by 24 pixels.
		if (currentDialogWindowRect.contains(event.getX(), event.getY()))
			return false;

		// touch outside the dialog content: forward a copy to the dialog
		MotionEvent ev = MotionEvent.obtain(event);
		if (event.getAction() == MotionEvent.ACTION_UP)
			ev.setAction(MotionEvent.ACTION_OUTSIDE);

		// before Android 9, report it as a press beyond the window touch slop
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			// This replaces the ACTION_OUTSIDE set above, so on these versions every forwarded
			// event, whatever its original action, arrives as ACTION_DOWN.
			ev.setAction(MotionEvent.ACTION_DOWN);
			// A slop of 8 gives (-9, -9), one pixel beyond the slop above and left of the window
			// origin.
			ev.setLocation(-touchSlop - 1, -touchSlop - 1);
		}

		v.performClick();
		return dialog.onTouchEvent(ev);
	}
}
