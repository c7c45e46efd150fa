/*
 * Keeps a stack of ScreenFragment screens whose views are children of this FrameLayout, and moves
 * between them with optional animation. push attaches a fragment with the shared callbacks, adds
 * its view on top and appends it to backStack. pop puts the screen below the top back into the
 * layout just beneath the top view, then removes the top either at once or through a PopTransition
 * handed to DialogDispatcher.animateOut. backStack grows and shrinks only at its end, and
 * handleBack gives the top fragment the first chance to consume a back press.
 */
package com.ralvovio.syncbase;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.Config;
import unnamed.CoroutineUtils;
import unnamed.DialogDispatcher;
import unnamed.FragmentHostActivity;
import unnamed.FragmentNavigator;
import unnamed.LayoutParamsFactory;
import unnamed.NoTransitionFragment;
import unnamed.PopTransition;
import unnamed.PushTransitionCallback;
import unnamed.ScreenFragment;

public class SimpleNavigationController extends FrameLayout {

	static {
		CoroutineUtils.createTag("SimpleNavigationController");
	}

	public View emptyView;
	/**
	 * Screens in push order; pop removes the last element, and clearBackStack empties it after
	 * destroying every entry.
	 */
	public final ArrayList<ScreenFragment> backStack = new ArrayList<>();
	/**
	 * Given to each fragment in push through attach.
	 */
	public final FragmentNavigator callbacks;

	public SimpleNavigationController(Context context, FragmentNavigator fragmentNavigationRouter) {
		super(context);
		this.callbacks = fragmentNavigationRouter;
	}

	/**
	 * Walks from top to bottom, detaching each view from whatever parent holds it before
	 * destroying its fragment; onStop is not called on any of them.
	 */
	public final void clearBackStack() {
		for (int i = backStack.size() - 1; i >= 0; i--) {
			ScreenFragment fragment = backStack.get(i);
			View view = fragment.getView();
			ViewGroup parent = view != null ? (ViewGroup) view.getParent() : null;
			if (parent != null) {
				parent.removeView(view);
			}
			fragment.destroy();
		}
		backStack.clear();
	}

	public final void pop(boolean animated) {
		// An empty stack, or a top fragment without a view, makes this a no-op and leaves
		// backStack unchanged.
		if (!backStack.isEmpty()) {
			ScreenFragment topFragment = Config.nthFromTop(1, backStack);
			ScreenFragment nextTopFragment = null;
			View topView = topFragment.getView();
			if (topView != null) {
				int viewIndex = indexOfChild(topView);
				if (backStack.size() > 1) {
					nextTopFragment = Config.nthFromTop(2, backStack);
					View view = nextTopFragment.getView();
					ViewGroup parent = (ViewGroup) view.getParent();
					if (parent != null) {
						parent.removeView(view);
					}
					// Recomputed because removing the next view from this same layout can shift
					// the top view's index; with the next view at 0 and the top at 1, removal
					// moves the top to 0, and inserting at 0 puts the next view just beneath it.
					viewIndex = indexOfChild(topView);
					addView(view, viewIndex, LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					// Only a screen not yet started gets onStart, so a running one is not started
					// twice.
					if (!nextTopFragment.started) {
						nextTopFragment.onStart();
					}
				}
				topFragment.onTransitionStarted();
				if (!animated) {
					topFragment.onStop();
					removeView(topView);
					topFragment.destroy();
					if (nextTopFragment != null)
						nextTopFragment.onReturnedTo();
				} else {
					boolean enabled = !(topFragment instanceof NoTransitionFragment);
					ScreenFragment currentViewScreen = topFragment;
					View currentView = topView;
					ScreenFragment nextViewScreen = nextTopFragment;
					// A fresh PopTransition carries the pop state to animateOut. This is
					// separate from the controller's own callbacks field.
					PopTransition callbacks = new PopTransition();
					callbacks.controller = this;
					callbacks.popping = true;
					callbacks.fragment = currentViewScreen;
					callbacks.view = currentView;
					callbacks.nextFragment = nextViewScreen;

					DialogDispatcher.animateOut(currentView, enabled, callbacks);
				}
				// The top leaves backStack right away in both paths, before any animation
				// finishes; the PopTransition keeps its own references to the fragment and view.
				backStack.remove(backStack.size() - 1);
			}
		}
	}

	public final boolean isStackEmpty() {
		return backStack.isEmpty();
	}

	public final boolean handleBack() {
		if (backStack.isEmpty()) {
			return false;
		}

		boolean handled = getTopFragment().onBackPressed();
		// A single remaining screen is never popped here; the result is then whatever
		// onBackPressed returned.
		if (!handled && backStack.size() > 1) {
			pop(true);
			handled = true;
		}

		return handled;
	}

	/**
	 * Returns false if attach fails or the fragment has no view, and also if the fragment is no
	 * longer attached after onStart, by which point its view is added and it is already in
	 * backStack.
	 */
	public final boolean push(FragmentHostActivity activity, ScreenFragment fragment, Bundle state, boolean startNow, boolean animated) {
		fragment.arguments = state;

		if (!fragment.attach(activity, callbacks)) {
			return false;
		}

		View view = fragment.getView();
		if (view == null) {
			return false;
		}

		// A view can have only one parent, so it is detached from any previous one before addView.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		addView(view, LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Read before the add below, so it is the previous top.
		ScreenFragment current = null;
		if (!backStack.isEmpty()) {
			current = Config.nthFromTop(1, backStack);
		}

		backStack.add(fragment);
		if (startNow) {
			fragment.onStart();
		}
		if (!fragment.isAttached()) {
			return false;
		}

		if (!animated) {
			// Without animation the previous screen is stopped and its view removed at once. With
			// animation this hand-off is left to the PushTransitionCallback.
			if (current != null && current.isAttached()) {
				current.onStop();
				removeView(current.getView());
			}
		} else {
			PushTransitionCallback animationStartListener =
					new PushTransitionCallback(this, fragment, current, 24);
			boolean animate = !(fragment instanceof NoTransitionFragment);
			DialogDispatcher.animateIn(view, animate, animationStartListener);
		}
		fragment.onTransitionStarted();
		return true;
	}

	public final ScreenFragment getTopFragment() {
		if (backStack.size() > 0) {
			return Config.nthFromTop(1, backStack);
		}
		return null;
	}

	/**
	 * Adds emptyView at index 0, behind every screen, unless this layout already holds it; a null
	 * emptyView does nothing.
	 */
	public final void showEmptyView() {
		if (emptyView != null) {
			ViewGroup parent = (ViewGroup) emptyView.getParent();
			if (parent == null || parent != this) {
				if (parent != null) {
					parent.removeView(emptyView);
				}
				addView(emptyView, 0, LayoutParamsFactory.create(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			emptyView.setVisibility(VISIBLE);
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		for (ScreenFragment fragment : backStack) {
			fragment.onConfigurationChanged(newConfig);
		}
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

}
