/*
 * Static wrappers over API 30 window insets calls. They show insets through a controller, build
 * animation bounds and animations, set insets on a builder, and switch the light or dark
 * appearance of status and navigation bars.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

	public static void showIme(WindowInsetsController controller) {
		controller.show(8);
	}

	public static WindowInsetsAnimation.Bounds createBounds(Insets insets1, Insets insets2) {
		return new WindowInsetsAnimation.Bounds(insets1, insets2);
	}

	public static WindowInsetsAnimation createAnimation(int type, Interpolator interpolator, long durationMillis) {
		return new WindowInsetsAnimation(type, interpolator, durationMillis);
	}

	public static void noop() {
	}

	public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
		builder.setInsets(type, insets);
	}

	public static void setLightStatusBars(WindowInsetsController controller) {
		// The same flag is passed as value and mask, which sets light status bar appearance and
		// leaves every other appearance bit untouched.
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void setDarkStatusBars(WindowInsetsController controller) {
		// Value 0 with the flag as mask clears only the light status bar bit.
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void setLightNavigationBars(WindowInsetsController controller) {
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	public static void setDarkNavigationBars(WindowInsetsController controller) {
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}
}
