/*
 * Supplies a rounded-rectangle outline for an ImageFilterButton, sized to the button's current
 * width and height. The mode passed at construction picks the corner radius: mode 0 derives it
 * from the button's round percent, and any other mode uses the button's absolute round value.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class OutlineRoundingProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageFilterButton button;

    public OutlineRoundingProvider(ImageFilterButton imageFilterButton, int i) {
        super();
        this.mode = i;
        this.button = imageFilterButton;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                ImageFilterButton imageFilterButton = this.button;
                int width = imageFilterButton.getWidth();
                int height = imageFilterButton.getHeight();
                // The radius is the round percent times half the shorter side; e.g. a 200x100
                // button with percent 1.0 gives 100 * 1.0 / 2 = 50, which makes fully rounded
                // ends.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * imageFilterButton.getRoundPercent() / 2.0f);
                break;
            default:
                ImageFilterButton imageFilterButton2 = this.button;
                outline.setRoundRect(0, 0, imageFilterButton2.getWidth(), imageFilterButton2.getHeight(), imageFilterButton2.getRound());
                break;
        }
    }
}
