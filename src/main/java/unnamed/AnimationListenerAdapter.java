/*
 * Routes animation callbacks by kind: kind 0 acts only when the animation ends, while any other
 * kind treats target as a ControllerHost and brackets the animation by setting its state's
 * isAnimating flag on start and clearing it on end.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationListenerAdapter implements Animation.AnimationListener {
	public final int kind;
	public final Object target;

	public AnimationListenerAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void skipStart(Animation animation) {
	}

	private final void skipRepeat(Animation animation) {
	}

	private final void skipEnd(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationEnd(Animation animation) {
		switch (this.kind) {
			case 0:
				((androidx.mediarouter.app.d) this.target).l(true);
				return;
			default:
				ControllerState controllerState = ((ControllerHost) this.target).state;
				// The flag is cleared before refreshState, so the refresh runs with the animation
				// already marked as finished.
				controllerState.isAnimating = false;
				controllerState.refreshState();
				return;
		}
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationStart(Animation animation) {
		switch (this.kind) {
			case 0:
				return;
			default:
				((ControllerHost) this.target).state.isAnimating = true;
				return;
		}
	}
}
