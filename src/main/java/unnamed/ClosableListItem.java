/*
 * A two-row list cell with a status badge as its icon and a clickable close button. The
 * constructor adds the button beside the text and installs the badge through setIcon. The three
 * layout overrides place the icon and move the text clear of the icon and the button.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;

public final class ClosableListItem extends SimpleTwoRowListItem {
    public final AppCompatImageView closeButton;
    public final StatusBadge icon;

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams params = super.getDescriptionLayoutParams();
        // The 48 dp left margin keeps the description clear of the icon area, the same offset the
        // title gets below.
        params.leftMargin = FormatUtils.dp(48.0F);
        return params;
    }

    @Override
    public final FrameLayout.LayoutParams getIconLayoutParams() {
        return LayoutParamsFactory.create(12, 12, 19, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams params = super.getTitleLayoutParams();
        params.leftMargin = FormatUtils.dp(48.0F);
        // The 48 dp right margin reserves room at the title's end, so a long title stops short of
        // the close button.
        params.rightMargin = FormatUtils.dp(48.0F);
        return params;
    }

    public ClosableListItem(Context context) {
        super(context);
        this.closeButton = new AppCompatImageView(getContext());
        this.closeButton.setImageDrawable(new CloseDrawable(-16777140));
        this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
        this.closeButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        this.closeButton.setClickable(true);
        this.closeButton.setOnClickListener(new ClickListener(this, 12));
        this.addView(this.closeButton, LayoutParamsFactory.create(48, -1, 21, 0, 0, 0, 0));
        // The badge is kept in a field as well as passed to setIcon, so callers can update it
        // after construction.
        this.icon = new StatusBadge();
        this.setIcon(this.icon);
    }
}
