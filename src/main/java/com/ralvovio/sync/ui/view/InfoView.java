/*
 * Shows either a row of upload and download speed readouts or a single error message on a
 * translucent white backing, never both at once. The constructor builds both layers and leaves the
 * speed row visible with the error hidden. setSpeed and setError each switch off the other layer
 * when their own was hidden, then update the text. Speeds pass through AppUtils.a and the
 * format_speed pattern before display, and a speed of zero is dimmed.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.LayoutUtils;
import unnamed.TypefaceUtils;

public class InfoView extends FrameLayout {
	@NonNull()
	private LinearLayout speedContainer;

	@NonNull()
	private TextView downloadSpeedView;
	@NonNull()
	private TextView uploadSpeedView;

	@NonNull()
	private TextView errorView;
	@NonNull()
	private String speedFormat;

	public InfoView(@NonNull() final Context context) {
		super(context);

		// The 0xBB alpha byte leaves the white backing partly see-through.
		setBackgroundColor(0xBBFFFFFF);

		speedContainer = new LinearLayout(context);
		speedContainer.setOrientation(LinearLayout.HORIZONTAL);
		// A weight sum of 1 with two children of weight 0.5 each splits the row into two equal
		// halves.
		speedContainer.setWeightSum(1);

		addView(speedContainer, LayoutUtils
				.a(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));

		uploadSpeedView = new TextView(context);
		uploadSpeedView.setTypeface(TypefaceUtils.a("sans-serif-medium"));
		uploadSpeedView.setTextColor(0xFF4A4A4A);
		uploadSpeedView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		uploadSpeedView.setCompoundDrawablePadding(AppUtils.a(4f));
		uploadSpeedView.setGravity(Gravity.CENTER);
		uploadSpeedView.setMinimumWidth(AppUtils.a(108f));
		uploadSpeedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_upward, 0, 0, 0);

		FrameLayout frameLayout = new FrameLayout(context);

		// Upload sits in the left half against that half's right edge, and download sits in the
		// right half against its left edge, so the two readouts meet at the centre; the trailing
		// numbers here (0, 0, 16, 0) mirror those of the second half (16, 0, 0, 0).
		speedContainer.addView(frameLayout, LayoutUtils
				.a(LayoutParams.MATCH_PARENT, 0.5f,
						0, 0, 16, 0));

		frameLayout.addView(uploadSpeedView, LayoutUtils
				.a(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
						Gravity.RIGHT | Gravity.CENTER_VERTICAL));

		downloadSpeedView = new TextView(context);
		downloadSpeedView.setTypeface(TypefaceUtils.a("sans-serif-medium"));
		downloadSpeedView.setTextColor(0xFF4A4A4A);
		downloadSpeedView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		downloadSpeedView.setCompoundDrawablePadding(AppUtils.a(4f));
		downloadSpeedView.setGravity(Gravity.CENTER);
		downloadSpeedView.setMinimumWidth(AppUtils.a(108f));
		downloadSpeedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_downward, 0, 0, 0);
		// Download starts at the same 0.4 alpha that setSpeed gives a zero speed.
		downloadSpeedView.setAlpha(0.4f);

		frameLayout = new FrameLayout(context);

		speedContainer.addView(frameLayout, LayoutUtils
				.a(LayoutParams.MATCH_PARENT, 0.5f, 16, 0, 0, 0));

		frameLayout.addView(downloadSpeedView, LayoutUtils
				.a(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
						Gravity.LEFT | Gravity.CENTER_VERTICAL));

		errorView = new TextView(context);
		errorView.setTypeface(TypefaceUtils.a("sans-serif-medium"));
		errorView.setTextColor(0xFF4A4A4A);
		errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		errorView.setCompoundDrawablePadding(AppUtils.a(4f));
		errorView.setGravity(Gravity.CENTER);
		errorView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0);
		// Hidden with INVISIBLE rather than GONE, and the checks in setSpeed and setError compare
		// against INVISIBLE, so the two must stay in step.
		errorView.setVisibility(View.INVISIBLE);

		addView(errorView, LayoutUtils.a(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 8, 0, 0, 0));

		// Read once here and reused by setSpeed on every update.
		speedFormat = context.getString(R.string.format_speed);
	}

	public void setSpeed(long uploadSpeed, long downloadSpeed) {
		// The two layers are only ever toggled together, so the speed row's visibility alone tells
		// which layer is showing.
		if (speedContainer.getVisibility() == View.INVISIBLE) {
			speedContainer.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.INVISIBLE);
		}

		// Locale.US keeps the formatted text the same whatever the device locale is.
		uploadSpeedView.setText(String.format(Locale.US, speedFormat, AppUtils.a(uploadSpeed)));
		downloadSpeedView.setText(String.format(Locale.US, speedFormat, AppUtils.a(downloadSpeed)));
		// Example: an uploadSpeed of 0 gives alpha 0.4, and any other value, negative included,
		// gives full opacity.
		uploadSpeedView.setAlpha(uploadSpeed == 0 ? 0.4f : 1f);
		downloadSpeedView.setAlpha(downloadSpeed == 0 ? 0.4f : 1f);
	}

	public void setError(String error) {
		// Mirror of the switch in setSpeed; afterwards the error text covers the frame in place of
		// the speeds.
		if (errorView.getVisibility() == View.INVISIBLE) {
			speedContainer.setVisibility(View.INVISIBLE);
			errorView.setVisibility(View.VISIBLE);
		}

		errorView.setText(error);
	}
}
