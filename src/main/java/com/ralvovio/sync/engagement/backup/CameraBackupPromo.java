/*
 * Builds a full-screen camera-backup promo in code. It has a 48-high header bar with a step label
 * and a close button, a weighted column with a title above two side-by-side screenshots, and a
 * wide button pinned to the bottom. Both clickable views get a PromoClickListener bound to this
 * view: 0 for the close button and 1 for the main button. The host supplies a PromoDelegate
 * through setDelegate.
 */
package com.ralvovio.sync.engagement.backup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.ColorIconDrawable;
import unnamed.DeviceConfig;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.PromoClickListener;
import unnamed.PromoDelegate;
import unnamed.Typefaces;

@SuppressWarnings("unused")
public class CameraBackupPromo extends FrameLayout {
    public PromoDelegate delegate;
    /**
     * Vertical offset for the header and the content: 0 by default, raised to 25 in the
     * constructor when the device config is not fullscreen. It must be set before any margin below
     * reads it.
     */
    public int topOffset = (defaultValue);
    public static final int defaultValue = 0;

    public CameraBackupPromo(Context context) {
        super(context);
        if (!DeviceConfig.getInstance().fullscreen) this.topOffset = (25);

        setBackgroundColor(0xFF343746);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setWeightSum(1.0f);
        // The column starts below the header, at 48 + topOffset (73 when not fullscreen). It stops
        // 112 above the bottom, which is the 56-high button plus its 56 bottom margin, so the two
        // never overlap.
        addView(linearLayout, LayoutParamsFactory.createFrameWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 48 + this.topOffset, 0, 112));

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.backup_promo_first_popup_header);
        title.setLineSpacing(0, 1.05f);
        title.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        title.setLetterSpacing(0.07f);

        // With a weightSum of 1.0, the title takes 0.4 of the column height and the screenshot row
        // takes the remaining 0.6.
        linearLayout.addView(title, LayoutParamsFactory.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f, 17, 24, 24, 0));

        LinearLayout screenshots = new LinearLayout(context);
        screenshots.setOrientation(LinearLayout.HORIZONTAL);
        screenshots.setWeightSum(1.0f);
        linearLayout.addView(screenshots, LayoutParamsFactory.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f, Gravity.CENTER_HORIZONTAL, 0, 0, 8));

        ImageView warningImage = new ImageView(context);
        warningImage.setScaleType(ImageView.ScaleType.CENTER);
        warningImage.setImageResource(R.drawable.backup_promo_screenshot_warn_img);
        // The two screenshots share the row equally, at weight 0.5 each.
        screenshots.addView(warningImage, LayoutParamsFactory.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, Gravity.TOP, 0, 12, 0));


        ImageView notificationImage = new ImageView(context);
        notificationImage.setScaleType(ImageView.ScaleType.CENTER);
        notificationImage.setImageResource(R.drawable.backup_promo_screenshot_first_img);
        screenshots.addView(notificationImage, LayoutParamsFactory.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, Gravity.TOP, 12, 0, 0));

        TextView startHeaderText = new TextView(context);
        startHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        startHeaderText.setTextColor(0xFF999BA2);
        startHeaderText.setAllCaps(true);
        startHeaderText.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));

        // The step label is filled with "1" and "2" as its two format arguments.
        startHeaderText.setText(context.getString(R.string.backup_promo_first_popup_step_label, Integer.toString(1), Integer.toString(2)));

        FrameLayout root = new FrameLayout(context);
        root.addView(startHeaderText, LayoutParamsFactory.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView closeBtn = new ImageView(context);
        closeBtn.setScaleType(ImageView.ScaleType.CENTER);
        closeBtn.setImageDrawable(new ColorIconDrawable(Color.WHITE));
        closeBtn.setBackgroundResource(R.drawable.white_circle_stroke);
        closeBtn.setClickable(true);
        // The second argument tells the shared listener which button fired: 0 here, 1 for the main
        // button.
        closeBtn.setOnClickListener(new PromoClickListener(this, 0));

        root.addView(closeBtn, LayoutParamsFactory.createFrame(42, 42, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        // The header row is placed at topOffset, directly above where the content column begins.
        addView(root, LayoutParamsFactory.createFrameWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 48, 0, 0, topOffset, 0, 0));

        TextView btn = new TextView(context);
        btn.setText(R.string.backup_promo_first_popup_button);
        btn.setTextColor(0xFFFFFFFF);
        btn.setSingleLine(true);
        btn.setMaxLines(1);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btn.setBackgroundResource(R.drawable.white_oval);

        btn.setPadding(FormatUtils.dp(24), 0, FormatUtils.dp(24), 0);
        btn.setClickable(true);
        btn.setAllCaps(true);
        btn.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        // An elevation of 4 dp lifts the main button above the dark background so it casts a
        // shadow.
        btn.setElevation(FormatUtils.dp(4));
        btn.setOnClickListener(new PromoClickListener(this, 1));

        addView(btn, LayoutParamsFactory.createFrameWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 56, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 24, 0, 24, 56));

    }

    public void setDelegate(PromoDelegate promoDelegate) {
        this.delegate = promoDelegate;
    }

    public void setLink(String link) {
    }
}
