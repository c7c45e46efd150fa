package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvovio.syncbase.ui.list.cells.SimpleListItem;

/**
 * A row of a folder's allowed networks: the SSID, and a remove icon at the right whose tap
 * (ClickListener kind 10) removes the SSID from the folder.
 */
public final class WifiItemView extends SimpleListItem {

    public SsidHolder adapter;
    public final AppCompatImageView iconView;

    public WifiItemView(Context context) {
        super(context);
        setLayoutParams(LayoutParamsFactory.forHeight(48));
        iconView = new AppCompatImageView(context);
        iconView.setScaleType(AppCompatImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageDrawable(new ColorIconDrawable(-1751739));
        iconView.setOnClickListener(new ClickListener(this, 10));
        addView(iconView, LayoutParamsFactory.withGravity(48, 48, 5));
        setIcon(null);
    }
}
