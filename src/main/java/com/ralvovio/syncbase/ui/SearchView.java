/*
 * A collapsible search field, inflated from R.layout.search_view, made of an EditText with a hint,
 * a magnifier icon and a close button. It switches between an iconified state, where the edit
 * frame is gone, and an expanded one. applyIconifiedState is the one place that sets iconified and
 * the visibilities that depend on it; close clicks, setIconified, action-view expand and collapse,
 * focus requests and state restore all go through it. The collapsing and clearingFocus flags guard
 * against re-entry, and savedImeOptions carries the field's IME options across an expand-collapse
 * pair.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.ColorIconDrawable;
import unnamed.DeferredActionRunner;
import unnamed.FormatUtils;
import unnamed.Patterns;
import unnamed.SearchClickListener;
import unnamed.SearchCloseListener;
import androidx.appcompat.view.CollapsibleActionView;
import unnamed.SearchEnterKeyListener;
import unnamed.SearchFocusChangeListener;
import unnamed.SearchQueryTextListener;
import unnamed.SearchSavedState;
import unnamed.TextWatcherAdapter;

public class SearchView extends LinearLayoutCompat implements CollapsibleActionView {
	public static final int                DEFAULT_MODE;
	/**
	 * Posted on each window focus change and removed when the view is detached.
	 */
	public final  DeferredActionRunner     updateStateRunnable = new DeferredActionRunner(this, 3);
	public final  EditText                 queryTextView;
	public final  TextView                 hintView;
	public final  View                     editFrame;
	public final  View                     searchPlate;
	public final  ImageView                closeButton;
	public final  ImageView                searchIcon;
	public        SearchQueryTextListener  queryTextListener;
	public        View.OnFocusChangeListener queryFocusChangeListener;
	public        View.OnClickListener     searchClickListener;
	public        boolean                  iconifiedByDefault;
	public        boolean                  iconified;
	/**
	 * True from onActionViewExpanded until onActionViewCollapsed. While it is set, the close
	 * button also stays hidden if the field is empty.
	 */
	public        boolean                  collapsing;
	/**
	 * True only while clearFocus runs, so requestFocus refuses focus during that time.
	 */
	public        boolean                  clearingFocus;
	/**
	 * The IME options from before expansion, restored on collapse.
	 */
	public        int                      savedImeOptions;
	/**
	 * Zero or negative means no cap; onMeasure then falls back to 360 dp.
	 */
	public        int                      maxWidth;
	public        String                   query;

	static {DEFAULT_MODE = 0;}

	public SearchView(Context context) {this(context, null);}
	public SearchView(Context context, AttributeSet attrs) {this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);}
	public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// One click listener serves both the close button and the text field.
		final SearchClickListener searchClickListener = new SearchClickListener(this,0);
		SearchEnterKeyListener searchEnterKeyListener =  new SearchEnterKeyListener(this);
		TextWatcherAdapter searchTextWatcher = new TextWatcherAdapter(this, 4);

		final LayoutInflater inflater = LayoutInflater.from(context);
		// The inflation, with attachToRoot true, must come first, because the findViewById calls
		// and applyIconifiedState below all need the inflated children.
		inflater.inflate(R.layout.search_view, this, true);
		this.queryTextView = this.findViewById(R.id.search_src_text);
		this.queryTextView.setHint(R.string.search);
		this.queryTextView.setTextColor(Color.WHITE);
		this.queryTextView.setHintTextColor(-6908266);
		this.hintView = this.findViewById(R.id.search_hint);
		this.editFrame = this.findViewById(R.id.search_edit_frame);
		this.searchPlate = this.findViewById(R.id.search_plate);
		this.closeButton = this.findViewById(R.id.search_close_btn);
		this.searchIcon = this.findViewById(R.id.search_mag_icon);

		final ColorIconDrawable closeDrawable = new ColorIconDrawable(Color.WHITE);
		this.closeButton.setImageDrawable(closeDrawable);
		this.searchIcon.setImageResource(R.drawable.ic_search_menu_white);

		this.closeButton.setOnClickListener(searchClickListener);
		this.queryTextView.setOnClickListener(searchClickListener);
		this.queryTextView.addTextChangedListener(searchTextWatcher);
		this.queryTextView.setOnKeyListener(searchEnterKeyListener);
		this.queryTextView.setOnFocusChangeListener(new SearchFocusChangeListener(this,0));
		// The field starts out false, so this call passes the equality check and applies the
		// iconified state once; the later explicit call repeats it with the same value.
		this.setIconifiedByDefault(true);
		// -1 leaves the width uncapped, so the 360 dp default applies when the view is expanded.
		this.setMaxWidth(-1);
		this.setFocusable(true);
		this.applyIconifiedState(this.iconifiedByDefault);
	}

	/**
	 * Ignored if the view is already expanded. The current IME options are saved before
	 * IME_FLAG_NO_FULLSCREEN is added, the text is cleared, and setIconified(false) expands the
	 * view, focuses the field and fires searchClickListener.
	 */
	@Override public final void onActionViewExpanded() {if (collapsing) return;
		collapsing= true;
		queryTextView.setImeOptions((savedImeOptions= queryTextView.getImeOptions())| EditorInfo.IME_FLAG_NO_FULLSCREEN);

		queryTextView.setText("");
		setIconified(false);}
	@Override public final void clearFocus()
	{
		// While this is set, requestFocus returns false, so clearing the child's focus cannot pull
		// focus back into this view.
		this.clearingFocus = true;
		super.clearFocus();
		this.queryTextView.clearFocus();
		this.clearingFocus = false;
	}

	/**
	 * Clears the query, drops focus, iconifies, then restores the IME options and clears
	 * collapsing so the next expand is accepted.
	 */
	@Override public final void onActionViewCollapsed() {
		setQuery("", false);
		clearFocus();
		applyIconifiedState(true);
		queryTextView.setImeOptions(savedImeOptions);collapsing= false;
	}
	/**
	 * Gives the search plate's background the focused state when the text field has focus and the
	 * empty state otherwise, then redraws.
	 */
	public static void updatePlateFocusState(SearchView view) {
		int[] stateSet = view.queryTextView.hasFocus()? FOCUSED_STATE_SET : ViewGroup.EMPTY_STATE_SET;
		Drawable drawable = view.searchPlate.getBackground();
		if (drawable != null)
		{
			drawable.setState(stateSet);
		}
		view.invalidate();
	}

	/**
	 * With text present, it clears the text and keeps focus in the field. With empty text, it
	 * iconifies and clears focus only if iconifiedByDefault is set; otherwise nothing changes.
	 */
	public final void onCloseClicked()
	{
		EditText editText = this.queryTextView;
		if (TextUtils.isEmpty(editText.getText()))
		{
			if (!this.iconifiedByDefault) return;
			this.clearFocus();
			this.applyIconifiedState(true);
			return;
		}
		editText.setText("");
		editText.requestFocus();
	}
	public final void updateCloseButton() {
		boolean hasText = !TextUtils.isEmpty(this.queryTextView.getText());
		// Here 0 means hide. Empty text while not iconifiedByDefault, or while expanded as an
		// action view, gives GONE (8). Any text, or empty text in an iconified-by-default view
		// outside action mode, gives VISIBLE (0).
		int visibility = !hasText && (!this.iconifiedByDefault || this.collapsing) ? 0 : 1;
		visibility = visibility == 0 ? 8 : 0;
		this.closeButton.setVisibility(visibility);
		Drawable data = this.closeButton.getDrawable();
		if (data != null) {
			// The close drawable shows its enabled state only when there is text.
			data.setState(hasText ? ENABLED_STATE_SET : ViewGroup.EMPTY_STATE_SET);
		}
	}
	@Override public final void onDetachedFromWindow()
	{
		// Drops any pending updateStateRunnable so it cannot run after the view is detached.
		removeCallbacks(this.updateStateRunnable);
		super.onDetachedFromWindow();
	}

	@Override public final void onMeasure(int origWidthMeasureSpec, int heightMeasureSpec) {
		// An iconified view measures normally; only the expanded field is given an exact, forced
		// width.
		if (this.iconified) {
			super.onMeasure(origWidthMeasureSpec, heightMeasureSpec);
			return;
		}
		int specMode = MeasureSpec.getMode(origWidthMeasureSpec);
		int specSize = MeasureSpec.getSize(origWidthMeasureSpec);
		int width;
		// Example with maxWidth -1: AT_MOST 1200 px gives min(dp(360), 1200), UNSPECIFIED gives
		// dp(360) and EXACTLY keeps the spec size. A positive maxWidth caps EXACTLY and AT_MOST
		// and replaces the default for UNSPECIFIED.
		switch (specMode) {
			default:
				width = specSize;
				break;
			case MeasureSpec.EXACTLY:
				width = this.maxWidth > 0 ? Math.min(this.maxWidth, specSize) : specSize;
				break;
			case MeasureSpec.AT_MOST:
				if (this.maxWidth > 0) {
					width = Math.min(this.maxWidth, specSize);
				} else {
					Pattern pattern = Patterns.pattern;
					width = Math.min(FormatUtils.dp(360), specSize);
				}
				break;
			case MeasureSpec.UNSPECIFIED:
				if (this.maxWidth > 0) {
					width = this.maxWidth;
				} else {
					Pattern pattern = Patterns.pattern;
					width = FormatUtils.dp(360);
				}
				break;
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
	}


	@Override public final void onRestoreInstanceState(Parcelable parcelable) {
		// The parcelable must be a SearchSavedState, as written by onSaveInstanceState, or the
		// cast throws.
		SearchSavedState savedState = (SearchSavedState)parcelable;
		super.onRestoreInstanceState(savedState.getSuperState());
		applyIconifiedState(savedState.iconified);
		requestLayout();
	}

	@Override public final Parcelable onSaveInstanceState()
	{
		SearchSavedState savedState = new SearchSavedState(super.onSaveInstanceState());
		savedState.iconified = this.iconified;
		return savedState;
	}
	@Override public final void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		// Posted, so updateStateRunnable runs later on the UI thread rather than inside this
		// callback.
		post(this.updateStateRunnable);
	}

	public final void applyIconifiedState(boolean iconified) {
		this.iconified = iconified;
		this.editFrame.setVisibility(iconified ? GONE : VISIBLE);
		// The magnifier shows only when it has a drawable and the view is not iconified by
		// default. The constructor always sets a drawable, so iconifiedByDefault decides.
		this.searchIcon.setVisibility(this.searchIcon.getDrawable() == null || iconifiedByDefault ? GONE : VISIBLE);
		this.updateCloseButton();
	}
	@Override public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		if (this.clearingFocus) {
			return false;
		}
		if (!this.isFocusable()) {
			return false;
		}
		// When the view is expanded, focus goes to the text field, and the view is marked expanded
		// only if the field accepts it. When iconified, the request falls through to the default
		// handling.
		if (!this.iconified) {
			boolean focused = this.queryTextView.requestFocus(direction, previouslyFocusedRect);
			if (focused) {
				this.applyIconifiedState(false);
			}
			return focused;
		}
		return super.requestFocus(direction, previouslyFocusedRect);
	}

	public void setHint(String hint) { this.hintView.setText(hint); }
	/**
	 * true hands off to onCloseClicked, so existing text is cleared instead of the view being
	 * iconified. false expands the view, focuses the field and notifies searchClickListener with
	 * this view.
	 */
	public void setIconified(boolean iconify) {
		if (iconify) {
			this.onCloseClicked();
			return;
		}
		this.applyIconifiedState(false);
		this.queryTextView.requestFocus();
		View.OnClickListener listener = this.searchClickListener;
		if (listener != null) listener.onClick(this);
	}
	/**
	 * Returns early when the value is unchanged; otherwise the view is also iconified or expanded
	 * to match.
	 */
	public void setIconifiedByDefault(boolean iconified) {
		if (this.iconifiedByDefault == iconified) {
			return;
		}
		this.iconifiedByDefault = iconified;
		this.applyIconifiedState(iconified);
	}
	/**
	 * Takes effect on the next measure pass, which requestLayout schedules.
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		this.requestLayout();
	}
	public void setQuery(CharSequence query, boolean submit) {
		EditText editText = this.queryTextView;
		editText.setText(query);
		// Moves the cursor to the end of the new text; a null query skips this step.
		if (query != null) {
			editText.setSelection(editText.length());
		}
	}

	public void setOnSearchClickListener(View.OnClickListener listener) { this.searchClickListener = listener; }
	public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) { this.queryFocusChangeListener = listener; }
	public void setOnQueryTextListener(SearchQueryTextListener listener) { this.queryTextListener = listener; }
	public void setOnCloseListener(SearchCloseListener listener) {}
}
