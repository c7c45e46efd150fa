/*
 * Base list row that owns a left icon and a single-line title, both placed in a 72-high row with a
 * selectable background. The constructor asks getIconLayoutParams and getTitleLayoutParams where
 * to put each child, so subclasses move or resize them by overriding those methods. The setters
 * forward to the icon and title views and take either resource ids or ready values.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvovio.syncbase.R;

import unnamed.Typefaces;
import unnamed.LayoutParamsFactory;

public class SimpleListItem extends BaseListItem {

    public final AppCompatImageView icon;
    public final TextView title;

    public SimpleListItem(final Context context) {
        super(context);

        setLayoutParams(LayoutParamsFactory.createMatchWidth(72));
        setBackgroundResource(R.drawable.list_item_selector);

        // These getters are overridable and run inside this constructor, before any subclass
        // constructor or field initializer. Overrides must not depend on subclass state.
        final FrameLayout.LayoutParams iconParams = getIconLayoutParams();
        icon = new AppCompatImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(icon, iconParams);

        final FrameLayout.LayoutParams titleParams = getTitleLayoutParams();
        title = new TextView(getContext());
        title.setTextColor(0xff4a4a4a);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTypeface(Typefaces.get(0, "sans-serif-regular"));
        title.setSingleLine(true);
        // Long titles are cut in the middle, so both the start and the end of the text stay
        // visible.
        title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        addView(title, titleParams);
    }

    public FrameLayout.LayoutParams getIconLayoutParams() {
        return LayoutParamsFactory.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 0, 0, 0);
    }

    public FrameLayout.LayoutParams getTitleLayoutParams() {
        return LayoutParamsFactory.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT, 72, 0, 0, 0);
    }

    public void setIcon(int i) {
        icon.setImageResource(i);
    }

    public void setTitle(int i) {
        title.setText(i);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setTitle(CharSequence charSequence) {
        title.setText(charSequence);
    }
}
