/*
 * Runnable that passes its two views to ViewHelper.updateViews together with one of the helper's
 * targets: primaryTarget when mode is 0, and secondaryTarget for any other mode.
 */
package unnamed;

import android.view.View;

public final class ViewActionTask implements Runnable
{
	public final View secondView;
	public final View firstView;
	public final ViewHelper helper;
	public final int mode;
	public ViewActionTask(ViewHelper helper, View firstView, View secondView, int mode) {
		this.mode = mode;
		this.helper  = helper;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public final void run() {
		switch(mode )
		{
			case  0:

				ViewHelper.updateViews(helper.primaryTarget, firstView, secondView);
				break;
			default:
				ViewHelper.updateViews(helper.secondaryTarget, firstView, secondView);
		}
	}
}
