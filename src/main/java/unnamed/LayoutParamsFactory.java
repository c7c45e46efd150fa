package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Builds the LayoutParams of views made in code. Sizes and margins are in dp; -1 and -2 stay
 * MATCH_PARENT and WRAP_CONTENT. Arguments: (height) with MATCH_PARENT width, (w, h),
 * (w, h, gravity), (w, h, left, top, right, bottom), (w, h, gravity, left, top, right, bottom);
 * gravity -1 leaves it unset. The frame forms give FrameLayout params (which other layouts take
 * as margin params), the linear forms LinearLayout params, weighted forms a weight.
 */
public final class LayoutParamsFactory {
    private LayoutParamsFactory() {
    }

    private static int size(int value) {
        return value < 0 ? value : FormatUtils.dp(value);
    }

    private static FrameLayout.LayoutParams frameOf(int width, int height, int gravity, int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(FormatUtils.dp(left), FormatUtils.dp(top), FormatUtils.dp(right), FormatUtils.dp(bottom));
        return params;
    }

    private static LinearLayout.LayoutParams linearOf(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(width), size(height), weight);
        params.gravity = gravity;
        params.setMargins(FormatUtils.dp(left), FormatUtils.dp(top), FormatUtils.dp(right), FormatUtils.dp(bottom));
        return params;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /** Same width and height. */
    public static FrameLayout.LayoutParams ofSize(int size) {
        return frameOf(size, size, -1, 0, 0, 0, 0);
    }

    public static CoordinatorLayout.LayoutParams createCoordinator(int width, int height) {
        return new CoordinatorLayout.LayoutParams(size(width), size(height));
    }

    public static FrameLayout.LayoutParams create(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createHeight(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createHeightParams(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createListItem(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createMatchWidth(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createParams(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createScrollChild(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createWithHeight(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createWrapParams(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams fixedHeightParams(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams forHeight(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams heightParams(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams matchWidth(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams scroll(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams scrollChild(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams widthOnly(int height) {
        return frameOf(-1, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams create(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createSizedParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frame(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frameParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frameSize(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams matchParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams sized(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams sizedParams(int width, int height) {
        return frameOf(width, height, -1, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams create(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrameParams(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrameWithGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createGravityFrame(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createGravityParams(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createSimple(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createWithGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frame(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frameGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frameParamsWithGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams frameWithGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams gravityParams(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams withGravity(int width, int height, int gravity) {
        return frameOf(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createMarginParams(int width, int height, int left, int top, int right, int bottom) {
        return frameOf(width, height, -1, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createWithMargins(int width, int height, int left, int top, int right, int bottom) {
        return frameOf(width, height, -1, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams marginParams(int width, int height, int left, int top, int right, int bottom) {
        return frameOf(width, height, -1, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams withMargins(int width, int height, int left, int top, int right, int bottom) {
        return frameOf(width, height, -1, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams create(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrameWithGravityMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrameWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createLayoutParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createMarginFrame(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createMarginParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createWithGravity(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createWithGravityMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frame(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frameMarginParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frameMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frameParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frameParamsWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams frameWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams marginParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams withGravityMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return frameOf(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams createLinearLayoutParams(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams createLinearParams(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams linear(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams linearParams(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams linearSize(int width, int height) {
        return linearOf(width, height, 0f, -1, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams columnParams(int width, int height, int gravity) {
        return linearOf(width, height, 0f, gravity, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        return linearOf(width, height, 0f, gravity, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams linearParams(int width, int height, int gravity) {
        return linearOf(width, height, 0f, gravity, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams linearWithGravity(int width, int height, int gravity) {
        return linearOf(width, height, 0f, gravity, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearWithMargins(int width, int height, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linear(int width, int height, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linearParamsWithMargins(int width, int height, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linearWithMargins(int width, int height, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linearWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams paddedParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return linearOf(width, height, 0f, gravity, left, top, right, bottom);
    }

    /** (w, h, weight, gravity, left, right, bottom). */
    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int left, int right, int bottom) {
        return linearOf(width, height, weight, gravity, left, 0, right, bottom);
    }

    /** (w, h, weight, left, top, right, bottom). */
    public static LinearLayout.LayoutParams createWeightedWithMargins(int width, int height, float weight, int left, int top, int right, int bottom) {
        return linearOf(width, height, weight, -1, left, top, right, bottom);
    }

    /** (height, weight, left, top, right, bottom) with a zero width, for horizontal rows. */
    public static LinearLayout.LayoutParams createWeighted(int height, float weight, int left, int top, int right, int bottom) {
        return linearOf(0, height, weight, -1, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams weightedParams(int height, float weight, int left, int top, int right, int bottom) {
        return createWeighted(height, weight, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linearWeight(int height, float weight, int left, int top, int right, int bottom) {
        return createWeighted(height, weight, left, top, right, bottom);
    }
}
