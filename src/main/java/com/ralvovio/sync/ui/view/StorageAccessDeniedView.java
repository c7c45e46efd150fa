/*
 * Builds a vertical column for a permission prompt: a white title, a subtitle, a green request
 * button and a faded cancel button. Click listeners are constructed with this view, and the static
 * getDelegate exposes its delegate. setCanRequest swaps all three texts between the wording set at
 * construction and an alternate set. The constructor's texts match what setCanRequest(true)
 * produces, so that call changes nothing visible.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.AppUtils;
import unnamed.LayoutUtils;
import unnamed.StorageAccessCancelListener;
import unnamed.StorageAccessDeniedDelegate;
import unnamed.StorageAccessRequestListener;
import unnamed.TypefaceUtils;

@SuppressWarnings("WeakerAccess")
public class StorageAccessDeniedView extends LinearLayout {
	@Nullable
	private StorageAccessDeniedDelegate delegate;

	@NonNull
	private TextView titleView;

	@NonNull
	private TextView subtitleView;

	@NonNull
	private TextView requestButton;

	/**
	 * Static accessor that lets code outside the view read the private delegate, which may be
	 * null.
	 */
	public static StorageAccessDeniedDelegate getDelegate(StorageAccessDeniedView view) {
		return view.delegate;
	}

	public StorageAccessDeniedView(@NonNull final Context context) {
		super(context);

		setOrientation(LinearLayout.VERTICAL);

		titleView = new TextView(context);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f);
		titleView.setText(R.string.permission_title);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setTypeface(TypefaceUtils.a("sans-serif-medium"));
		// Adds no extra line spacing and scales the line height by 1.05.
		titleView.setLineSpacing(0, 1.05f);

		// Letter spacing is applied only when AppUtils.n() returns true; otherwise the default
		// spacing stays.
		if (AppUtils.n()) {
			titleView.setLetterSpacing(0.07f);
		}

		addView(titleView, LayoutUtils
				.b(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT,
						Gravity.CENTER_HORIZONTAL));

		subtitleView = new TextView(context);
		subtitleView.setTextColor(0xFFFFFFFF);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		subtitleView.setText(R.string.permission_desc);
		subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
		subtitleView.setTypeface(TypefaceUtils.a("sans-serif-light"));

		addView(subtitleView, LayoutUtils
				.b(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT,
						Gravity.CENTER_HORIZONTAL,
						0, 24, 0, 32));

		requestButton = new TextView(context);

		requestButton.setText(R.string.permission_request);
		requestButton.setTextColor(0xFFFFFFFF);
		// Single-line mode together with a limit of one line keeps the label on one row, however
		// long the string is.
		requestButton.setSingleLine(true);
		requestButton.setMaxLines(1);
		requestButton.setGravity(Gravity.CENTER);
		requestButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		requestButton.setBackgroundResource(R.drawable.bg_button_green);

		requestButton.setPadding(AppUtils.a(24f), 0, AppUtils.a(24f), 0);

		requestButton.setClickable(true);

		// All-caps changes only how the text is drawn, so the strings that setCanRequest sets
		// later also appear in capitals.
		requestButton.setAllCaps(true);
		requestButton.setTypeface(TypefaceUtils.a("sans-serif-medium"));

		if (AppUtils.n()) {
			requestButton.setElevation(AppUtils.a(4f));
		}

		requestButton.setOnClickListener(new StorageAccessRequestListener(this));

		addView(requestButton, LayoutUtils
				.b(LayoutParams.WRAP_CONTENT, 42,
						Gravity.CENTER_HORIZONTAL,
						0, 0, 0, 8));

		TextView cancelButton = new TextView(context);

		cancelButton.setText(R.string.global_cancel);
		cancelButton.setTextColor(0xFFFFFFFF);
		cancelButton.setSingleLine(true);
		cancelButton.setMaxLines(1);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		cancelButton.setBackgroundResource(R.drawable.bg_white_button);

		cancelButton.setPadding(AppUtils.a(24f), 0, AppUtils.a(24f), 0);

		cancelButton.setClickable(true);

		cancelButton.setAllCaps(true);
		cancelButton.setTypeface(TypefaceUtils.a("sans-serif-medium"));

		// Fades the cancel button to a quarter of full opacity beside the request button.
		cancelButton.setAlpha(0.25f);

		cancelButton.setOnClickListener(new StorageAccessCancelListener(this));

		addView(cancelButton, LayoutUtils
				.b(LayoutParams.WRAP_CONTENT, 42,
						Gravity.CENTER_HORIZONTAL,
						0, 8, 0, 8));
	}

	/**
	 * Every call sets all three texts, so the view never mixes wording from the two states; true
	 * restores the constructor's texts.
	 */
	public void setCanRequest(boolean canRequest) {
		requestButton.setText(canRequest
				? R.string.permission_request
				: R.string.permission_continue);

		subtitleView.setText(canRequest
				? R.string.permission_desc
				: R.string.permission_forget_desc);

		titleView.setText(canRequest
				? R.string.permission_title
				: R.string.permission_forget_title);
	}

	public void setDelegate(@Nullable StorageAccessDeniedDelegate delegate) {
		this.delegate = delegate;
	}
}
