/*
 * Builds a vertical prompt of a white title, a description, a raised request button and a faded
 * cancel button, telling the user that storage access is needed. Both buttons report clicks
 * through StorageDeniedClickListener, built with this view and index 0 for request or 1 for
 * cancel. The constructor fills in the texts for the case where permission can still be requested.
 * setCanRequest switches the title, description and button label between that case and the one
 * where the user is sent to settings instead.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.Typefaces;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import android.util.Patterns;
import unnamed.StorageAccessDelegate;
import unnamed.StorageDeniedClickListener;

public class StorageAccessDeniedView extends LinearLayout {
    public StorageAccessDelegate delegate;

    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView requestButton;

    public StorageAccessDeniedView(Context context) {
        super(context);
        // Children stack top to bottom in the order they are added below.
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f);
        titleView.setText(R.string.sync_needs_storage_permissions_title_1);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        titleView.setLineSpacing(0.0f, 1.05f);
        titleView.setLetterSpacing(0.07f);
        addView(titleView, LayoutParamsFactory.columnParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        descriptionView.setText(R.string.sync_needs_storage_permissions_desc_1);
        descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
        descriptionView.setTypeface(Typefaces.get(0, "sans-serif-light"));
        addView(descriptionView, LayoutParamsFactory.paddedParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1, 0, 24, 0, 32));

        requestButton = new TextView(context);
        requestButton.setText(R.string.sync_needs_storage_permissions_bt_request);
        requestButton.setTextColor(Color.WHITE);
        requestButton.setSingleLine(true);
        requestButton.setMaxLines(1);
        requestButton.setGravity(Gravity.CENTER);
        requestButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        // Unlike the cancel button, the request button gets a blue background and a 4dp elevation,
        // so it reads as the main action.
        requestButton.setBackgroundResource(R.drawable.bt_backup_promo_blue);
        // Read only for its class-initialization side effect.
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        requestButton.setPadding(FormatUtils.dpToPx(24), 0, FormatUtils.dpToPx(24), 0);
        requestButton.setClickable(true);
        requestButton.setAllCaps(true);
        requestButton.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        requestButton.setElevation(FormatUtils.dpToPx(4));
        // Index 0 marks the request button for the shared listener class; the cancel button below
        // passes 1.
        requestButton.setOnClickListener(new StorageDeniedClickListener(this, 0));
        addView(requestButton, LayoutParamsFactory.paddedParams(LayoutParams.WRAP_CONTENT, 42, 1, 0, 0, 0, 8));

        TextView cancelButton = new TextView(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setSingleLine(true);
        cancelButton.setMaxLines(1);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        cancelButton.setBackgroundResource(R.drawable.selectable_background_transparent_black);
        cancelButton.setPadding(FormatUtils.dpToPx(24), 0, FormatUtils.dpToPx(24), 0);
        cancelButton.setClickable(true);
        cancelButton.setAllCaps(true);
        cancelButton.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        // Cancel is drawn at quarter opacity on a transparent selectable background, leaving it
        // visibly secondary.
        cancelButton.setAlpha(0.25f);
        cancelButton.setOnClickListener(new StorageDeniedClickListener(this, 1));
        addView(cancelButton, LayoutParamsFactory.paddedParams(LayoutParams.WRAP_CONTENT, 42, 1, 0, 8, 0, 8));
    }

    /**
     * Each of the three texts is chosen on its own; calling this with true restores exactly the
     * texts the constructor set.
     */
    public void setCanRequest(boolean canRequest) {
        requestButton.setText(canRequest ?
                R.string.sync_needs_storage_permissions_bt_request :
                R.string.sync_needs_permissions_bt_open_settings);

        // The second description is used only when requesting is not possible and the device runs
        // below API 30; for example, canRequest false gives desc_2 on API 29 but keeps desc_1 on
        // API 33, while the title and button still change in both cases.
        descriptionView.setText(canRequest || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                R.string.sync_needs_storage_permissions_desc_1 :
                R.string.sync_needs_storage_permissions_desc_2);

        titleView.setText(canRequest ?
                R.string.sync_needs_storage_permissions_title_1 :
                R.string.sync_needs_storage_permissions_title_2);
    }

    public void setDelegate(StorageAccessDelegate delegate) {
        this.delegate = delegate;
    }
}
