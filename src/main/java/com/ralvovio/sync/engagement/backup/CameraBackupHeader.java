/*
 * Builds a promo header entirely in code: an avatar image, a title and an upper-case action label
 * inside one FrameLayout. The children do not flow after one another. Each is pinned by its own
 * top margin: the avatar at 16, the title at 96 and the action at 142. A taller child therefore
 * means shifting the margins of those below it. Tapping the action forwards to the HeaderDelegate
 * set through setDelegate.
 */
package com.ralvovio.sync.engagement.backup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.FormatUtils;
import unnamed.HeaderDelegate;
import unnamed.LayoutParamsFactory;

public class CameraBackupHeader extends FrameLayout {
    /**
     * Stays null until setDelegate is called. Taps before then do nothing, because the click
     * listener reads it at click time.
     */
    public HeaderDelegate delegate;

    public CameraBackupHeader(Context context) {
        super(context);
        setLayoutParams(LayoutParamsFactory.createWithHeight(FrameLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.bg_promo_border));

        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.backup_dialog_avatar);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(image, LayoutParamsFactory.createFrameWithMargins(64, 64, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

        TextView title = new TextView(context);
        title.setText(R.string.backup_promo_first_popup_header);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        title.setGravity(Gravity.CENTER);
        addView(title, LayoutParamsFactory.createFrameWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16, 96, 16, 0));

        TextView action = new TextView(context);
        action.setText(R.string.backup_promo_first_popup_yes_btn);
        action.setTextColor(0xFF0097EE);
        action.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        action.setAllCaps(true);
        action.setBackgroundResource(R.drawable.white_oval_bottom);
        action.setClickable(true);
        action.setGravity(Gravity.CENTER);
        action.setPadding(FormatUtils.dp(8), 0, FormatUtils.dp(8), 0);
        action.setOnClickListener(v -> {
            if (delegate != null) delegate.btnClick();
        });
        // The bottom margin of 16 under the action is what gives the wrap-content header its space
        // below the last child.
        addView(action, LayoutParamsFactory.createFrameWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 142, 0, 16));
    }

    public void setDelegate(HeaderDelegate delegate) {
        this.delegate = delegate;
    }
}
