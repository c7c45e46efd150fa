/*
 * Builds a bottom-anchored card with a sync-failed title, a one-line description, a divider and an
 * action button, and slides it in and out by animating translationY. setDescriptionAndShow sets
 * the text, cancels any pending post of hideRunnable and animates the card up to its resting
 * place, while hide animates it back down by its own height. Listener objects are constructed with
 * this view, and the static getters expose its delegate and hide runnable. Width and side padding
 * follow DeviceConfig.a().b(), and they are applied at construction, in createLayoutParams and
 * again on every configuration change.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;
import com.ralvovio.sync.SyncApplication;

import unnamed.AppUtils;
import unnamed.DeviceConfig;
import unnamed.InputBinder;
import unnamed.LayoutUtils;
import unnamed.NotificationActionClickListener;
import unnamed.NotificationBackgroundBuilder;
import unnamed.NotificationClickListener;
import unnamed.NotificationHideListener;
import unnamed.NotificationHideRunnable;
import unnamed.NotificationOutlineProvider;
import unnamed.NotificationShowListener;
import unnamed.NotificationViewDelegate;
import unnamed.ScreenUtils;
import unnamed.SyncConstraintSet;
import unnamed.TypefaceUtils;

@SuppressWarnings("WeakerAccess")
public class NotificationView extends FrameLayout {

	/**
	 * Computed once when the class loads, after AppUtils.b runs in the same static block.
	 */
	private static final int edgeMargin;

	static {
		AppUtils.b("NotificationView");
		edgeMargin = AppUtils.a(6f);
	}

	private TextView titleView;

	private TextView descriptionView;

	private TextView actionView;

	private View dividerView;

	private ConstraintLayout contentLayout;

	private FrameLayout cardContainer;

	private SyncConstraintSet constraintSet =
			new SyncConstraintSet();

	private Interpolator interpolator =
			new AccelerateDecelerateInterpolator();

	@Nullable
	private NotificationViewDelegate delegate;

	@NonNull
	private NotificationBackgroundBuilder backgroundBuilder = new NotificationBackgroundBuilder();

	@NonNull
	private Runnable hideRunnable = new NotificationHideRunnable(this);

	/**
	 * Static accessors that hand the private delegate, which may be null, and the hide runnable to
	 * any code holding a NotificationView.
	 */
	public static NotificationViewDelegate getDelegate(NotificationView view) {
		return view.delegate;
	}

	public static Runnable getHideRunnable(NotificationView view) {
		return view.hideRunnable;
	}

	public static int getEdgeMargin() {
		return edgeMargin;
	}

	/**
	 * Recomputed from the current configuration on each call, so it tracks screen width changes
	 * instead of keeping the width seen at class load.
	 */
	private static int getSideInset() {
		return (2 * ScreenUtils.a(SyncApplication.a()
				.getResources()
				.getConfiguration().screenWidthDp))
				+ AppUtils.a(16f);
	}

	private boolean isDisplayed() {
		return getVisibility() == View.VISIBLE;
	}

	public NotificationView(@NonNull Context context) {
		super(context);

		// Horizontal padding is non-zero only when DeviceConfig.a().b() is true: the left side
		// gets getSideInset() and the right side AppUtils.a(16f).
		setPadding(DeviceConfig.a().b()
						? getSideInset()
						: 0,
				AppUtils.a(12f),
				DeviceConfig.a().b()
						? AppUtils.a(16f)
						: 0,
				0);

		// Lets the card draw into this view's padding instead of being clipped at its edge.
		setClipToPadding(false);

		backgroundBuilder.a(DeviceConfig.a().b());

		cardContainer = new FrameLayout(context);

		addView(cardContainer, LayoutUtils.a(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		InputBinder.a(cardContainer,
				InputBinder.a(backgroundBuilder, false, false));

		// Elevation and the custom outline are set only when AppUtils.n() returns true.
		if (AppUtils.n()) {
			cardContainer.setElevation(AppUtils.a(10f));
			cardContainer.setOutlineProvider(new NotificationOutlineProvider());
		}

		cardContainer.setClickable(true);
		cardContainer.setOnClickListener(new NotificationClickListener(this));

		contentLayout = new ConstraintLayout(context);

		cardContainer.addView(contentLayout, LayoutUtils
				.a(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		titleView = new TextView(context);
		// ConstraintSet addresses children by view id, so every child needs an id before clone and
		// applyTo can place it.
		titleView.setId(LayoutUtils.a());

		contentLayout.addView(titleView);

		descriptionView = new TextView(context);
		descriptionView.setId(LayoutUtils.a());

		contentLayout.addView(descriptionView);

		actionView = new TextView(context);
		actionView.setId(LayoutUtils.a());

		contentLayout.addView(actionView);

		dividerView = new View(context);
		dividerView.setId(LayoutUtils.a());

		contentLayout.addView(dividerView);

		// clone copies constraints only for the children present at that moment, so it must run
		// after all four views are added.
		constraintSet.clone(contentLayout);

		constraintSet.a(ConstraintSet.PARENT_ID,
				ConstraintSet.WRAP_CONTENT,
				ConstraintSet.WRAP_CONTENT);

		titleView.setText(R.string.message_sync_failed);
		titleView.setTextColor(0xFF4A4A4A);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		titleView.setTypeface(TypefaceUtils.a("sans-serif-medium"));
		titleView.setSingleLine();

		constraintSet.a(titleView,
				ConstraintSet.LEFT,
				null,
				ConstraintSet.LEFT,
				0);

		constraintSet.a(titleView,
				ConstraintSet.TOP,
				null,
				ConstraintSet.TOP,
				0);

		constraintSet.a(titleView,
				ConstraintSet.RIGHT,
				dividerView,
				ConstraintSet.LEFT,
				0);

		constraintSet.a(titleView,
				ConstraintSet.START,
				AppUtils.a(16f),
				ConstraintSet.TOP,
				AppUtils.a(8f),
				ConstraintSet.END,
				AppUtils.a(16f));

		// A bias of 0 keeps the title at the start of its horizontal span whenever the text is
		// narrower than that span.
		constraintSet.setHorizontalBias(titleView.getId(), 0f);

		constraintSet.a(titleView,
				ConstraintSet.WRAP_CONTENT,
				ConstraintSet.WRAP_CONTENT);

		// Combined with single-line mode, a long description keeps its start and end and loses its
		// middle to an ellipsis.
		descriptionView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

		descriptionView.setTextColor(0xFF4A4A4A);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
		descriptionView.setTypeface(TypefaceUtils.a("sans-serif-regular"));
		descriptionView.setSingleLine();

		constraintSet.a(descriptionView,
				ConstraintSet.LEFT,
				null,
				ConstraintSet.LEFT,
				0);

		constraintSet.a(descriptionView,
				ConstraintSet.TOP,
				titleView,
				ConstraintSet.BOTTOM,
				AppUtils.a(8f));

		constraintSet.a(descriptionView,
				ConstraintSet.RIGHT,
				dividerView,
				ConstraintSet.LEFT,
				0);

		constraintSet.a(descriptionView,
				ConstraintSet.BOTTOM,
				null,
				ConstraintSet.BOTTOM,
				0);

		constraintSet.a(descriptionView,
				ConstraintSet.START,
				AppUtils.a(16f),
				ConstraintSet.TOP,
				AppUtils.a(2f),
				ConstraintSet.END,
				AppUtils.a(16f),
				ConstraintSet.BOTTOM,
				AppUtils.a(8f));

		constraintSet.setHorizontalBias(descriptionView.getId(), 0f);

		constraintSet.a(descriptionView,
				ConstraintSet.WRAP_CONTENT,
				ConstraintSet.WRAP_CONTENT);

		dividerView.setBackgroundColor(0x0A000000);

		constraintSet.a(dividerView,
				AppUtils.a(2f),
				0);

		constraintSet.a(dividerView,
				ConstraintSet.TOP,
				null,
				ConstraintSet.TOP,
				0);

		constraintSet.a(dividerView,
				ConstraintSet.BOTTOM,
				null,
				ConstraintSet.BOTTOM,
				0);

		constraintSet.a(dividerView,
				ConstraintSet.RIGHT,
				actionView,
				ConstraintSet.LEFT,
				0);

		constraintSet.a(dividerView, new int[]{
				ConstraintSet.TOP,
				AppUtils.a(12f),
				ConstraintSet.BOTTOM,
				AppUtils.a(12f)});

		// The label is uppercased in code with toUpperCase on the default locale, once, at
		// construction.
		actionView.setText(cardContainer.getResources()
				.getString(R.string.notification_open)
				.toUpperCase());

		actionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		actionView.setTypeface(TypefaceUtils.a("sans-serif-light"));

		actionView.setBackgroundResource(R.drawable.bg_selectable_transparent_light_hot);

		actionView.setPadding(AppUtils.a(16f), 0, AppUtils.a(16f), 0);

		actionView.setGravity(Gravity.CENTER);
		actionView.setOnClickListener(new NotificationActionClickListener(this));

		constraintSet.a(actionView,
				ConstraintSet.WRAP_CONTENT,
				0);

		constraintSet.a(actionView,
				ConstraintSet.RIGHT,
				null,
				ConstraintSet.RIGHT,
				0);

		constraintSet.a(actionView,
				ConstraintSet.TOP,
				null,
				ConstraintSet.TOP,
				0);

		constraintSet.a(actionView,
				ConstraintSet.BOTTOM,
				null,
				ConstraintSet.BOTTOM,
				0);

		// Nothing set on constraintSet affects the layout until this call.
		constraintSet.applyTo(contentLayout);
	}

	public void setDescriptionAndShow(String description) {
		descriptionView.setText(description);

		// A hidden card starts one full height below its resting place; a card that is already
		// showing, even halfway through hiding, keeps its current offset and reverses from there.
		if (!isDisplayed()) {
			setTranslationY(getHeight());
			setVisibility(View.VISIBLE);
		}

		// Stops an earlier post of hideRunnable from running after this new show.
		SyncApplication.c().removeCallbacks(hideRunnable);

		// Stops any running show or hide animation before the new one starts.
		animate().cancel();
		// The 250 ms is scaled by the distance still to travel: with height 200, a translationY of
		// 200 takes 250 ms, while a translationY of 50 after a partial hide takes 62 ms.
		animate()
				.translationY(0)
				.setInterpolator(interpolator)
				.setDuration((long) (250 * (getTranslationY() / getHeight())))
				.setListener(new NotificationShowListener(this)).start();
	}

	public final void hide() {
		// Returns at once when the view is not VISIBLE, so hiding a hidden card starts no
		// animation.
		if (!isDisplayed()) return;

		// Duration shrinks with the distance already covered: with height 200, a translationY of 0
		// gives 250 ms and a translationY of 150 gives 62 ms.
		animate()
				.translationY(getHeight())
				.setInterpolator(interpolator)
				.setDuration((long) (250 * ((getHeight() - getTranslationY()) / getHeight())))
				.setListener(new NotificationHideListener(this)).start();
	}

	public final void updateLayoutForOrientation() {
		FrameLayout.LayoutParams params = (LayoutParams) getLayoutParams();
		// Returns before attachment, while no layout params exist yet; the cast assumes the parent
		// supplied FrameLayout params.
		if (params == null) return;

		final boolean isTablet = DeviceConfig.a().b();

		// Uses the same width rule as createLayoutParams, so a view created under one setting and
		// then moved to the other ends up in the same state.
		params.width = isTablet
				? LayoutParams.WRAP_CONTENT
				: LayoutParams.MATCH_PARENT;

		setLayoutParams(params);

		backgroundBuilder.a(isTablet);

		// Only the horizontal padding changes; the top and bottom padding are kept as they are.
		setPadding(isTablet
						? getSideInset()
						: 0,
				getPaddingTop(), isTablet
						? AppUtils.a(16f)
						: 0, getPaddingBottom());
	}

	public static FrameLayout.LayoutParams createLayoutParams() {
		// Bottom-centred in the parent; the width wraps when DeviceConfig.a().b() is true and
		// fills the parent otherwise.
		return LayoutUtils.a(DeviceConfig.a().b()
						? LayoutParams.WRAP_CONTENT
						: LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,
				Gravity.CENTER | Gravity.BOTTOM);
	}

	public void setDelegate(@Nullable NotificationViewDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// Layout and padding are updated before the superclass handles the change.
		updateLayoutForOrientation();

		super.onConfigurationChanged(newConfig);
	}
}
