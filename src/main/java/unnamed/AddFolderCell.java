/*
 * Builds a clickable list row with a white selectable background and a 16-size title. A borderless
 * icon button sits at gravity 5, which is Gravity.RIGHT in Android, and routes its own clicks to a
 * ClickListener with code 8. The row's leading icon is cleared, and getTitleLayoutParams then
 * gives the title a fixed 16 dp left margin.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.syncbase.ui.list.cells.SimpleListItem;

import java.util.regex.Pattern;

public final class AddFolderCell extends SimpleListItem
{
    /**
     * Assigned from outside this class; the constructor leaves it null.
     */
    public OwnerHolder actionHandler;
    public final ImageView iconView;
    
    public AddFolderCell(final Context context) {
        super(context);
        // ColorDrawable(-1) is opaque white (0xFFFFFFFF), wrapped so that presses show feedback.
        this.setBackground(DrawableUtils.wrapSelectable(new ColorDrawable(-1), false, false));
        this.setClickable(true);
        this.setLayoutParams(LayoutParamsFactory.forHeight(42));
        this.title.setTextSize(1, 16.0f);
        (this.iconView = new ImageView(context)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.iconView.setBackgroundResource(R.drawable.selectable_background_borderless);
        this.iconView.setImageDrawable(new ColorIconDrawable(-1751739));
        this.iconView.setOnClickListener(new ClickListener(this, 8));
        this.addView(this.iconView, LayoutParamsFactory.withGravity(42, 42, 5));
        this.setIcon(null);
    }
    
    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        final FrameLayout.LayoutParams titleLayoutParams = super.getTitleLayoutParams();
        final Pattern pattern = Patterns.pattern;
        // Overrides whatever left margin the superclass computed, so the title always starts 16 dp
        // in, converted to pixels for the current density.
        titleLayoutParams.leftMargin = FormatUtils.dpToPx(16);
        return titleLayoutParams;
    }
}
