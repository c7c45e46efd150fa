/*
 * Forwards transition alpha, the animation matrix and matrix transforms to View. Each static flag
 * starts true and is cleared the first time its call throws NoSuchMethodError; after that, every
 * instance skips the attempt.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi extends SectionUtils {

	public static boolean hasTransitionAlpha = true;
	public static boolean hasAnimationMatrix = true;
	public static boolean hasGlobalMatrix = true;
	public static boolean hasLocalMatrix = true;

	public float getAlpha(View view) {

		if (hasTransitionAlpha) {

			try {
				return view.getTransitionAlpha();
			} catch (NoSuchMethodError ignored) {
				// getAlpha and setAlpha share this flag, so once it is cleared both go straight to
				// plain alpha.
				hasTransitionAlpha = false;
			}
		}

		return view.getAlpha();
	}

	public void setAnimationMatrix(View view, Matrix matrix) {

		// When the call is unavailable, nothing is applied and there is no fallback.
		if (hasAnimationMatrix) {

			try {
				view.setAnimationMatrix(matrix);
				return;
			} catch (NoSuchMethodError ignored) {
				hasAnimationMatrix = false;
			}
		}
	}

	public void setAlpha(View view, float value) {

		if (hasTransitionAlpha) {

			try {
				view.setTransitionAlpha(value);
				return;
			} catch (NoSuchMethodError ignored) {
				hasTransitionAlpha = false;
			}
		}

		view.setAlpha(value);
	}

	public void transformMatrixToGlobal(View view, Matrix matrix) {

		// When the call is unavailable, the matrix is left as it was passed in.
		if (hasGlobalMatrix) {

			try {
				view.transformMatrixToGlobal(matrix);
			} catch (NoSuchMethodError ignored) {
				hasGlobalMatrix = false;
			}
		}
	}

	public void transformMatrixToLocal(View view, Matrix matrix) {

		if (hasLocalMatrix) {

			try {
				view.transformMatrixToLocal(matrix);
			} catch (NoSuchMethodError ignored) {
				hasLocalMatrix = false;
			}
		}
	}
}
