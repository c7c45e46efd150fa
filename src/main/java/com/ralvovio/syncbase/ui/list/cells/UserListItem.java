/*
 * Two-row list cell showing a small colored status dot on the left, text that can be dimmed, and
 * an arrow on the right. The dot is a ListIcon drawable installed as the icon and recolored by
 * setStatus. The text moves left to 48 because the dot is narrower than a normal icon. setActive
 * dims every part together and keeps the arrow at half the text's opacity.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.Patterns;
import unnamed.LayoutParamsFactory;
import unnamed.ConnectionState;
import unnamed.ListIcon;

public class UserListItem extends SimpleTwoRowListItem {

    public final ListIcon statusIcon;
    public final ImageView arrowView;

    public UserListItem(final Context context) {
        super(context);

        statusIcon = new ListIcon();
        setIcon(statusIcon);

        arrowView = new ImageView(context);
        arrowView.setAlpha(0.5f);
        addView(arrowView, LayoutParamsFactory.createLayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
    }

    @Override
    public final FrameLayout.LayoutParams getIconLayoutParams() {
        // The dot is 12 by 12 at left 16, so it ends at 28, well before the text's inset of 48.
        return LayoutParamsFactory.createLayoutParams(12, 12, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        Pattern pattern = Patterns.pattern;
        layoutParams.leftMargin = FormatUtils.dpToPx(48);
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        Pattern pattern = Patterns.pattern;
        layoutParams.leftMargin = FormatUtils.dpToPx(48);
        return layoutParams;
    }

    public void setActive(final boolean active) {
        final float alpha = active ? 1.0f : 0.5f;
        title.setAlpha(alpha);
        description.setAlpha(alpha);
        icon.setAlpha(alpha);
        // When active the arrow gets 0.5, the same as its initial alpha; when inactive it gets
        // 0.25.
        arrowView.setAlpha(alpha * 0.5f);
    }

    public void setNextArrowVisibility(final boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setStatus(final ConnectionState status) {
        // This depends on enum order: ordinal 0 shows green and any other state shows gray. A null
        // status throws.
        final int color = status.ordinal() != 0 ? 0xffb7b7b7 : 0xff5fc93c;
        statusIcon.setColor(color);
    }
}
