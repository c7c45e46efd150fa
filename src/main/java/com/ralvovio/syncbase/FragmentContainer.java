/*
 * Base view for a stack of ScreenFragments kept in fragments, where the last entry is the top
 * screen. Subclasses supply page setup, the count, the state listener and the navigator;
 * getNavigator builds the navigator on first use and reuses it after that. clearFragments detaches
 * and releases the fragments from top to bottom before emptying the list. Configuration changes
 * are passed to each fragment in list order.
 */
package com.ralvovio.syncbase;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.AccessRequestJob;
import unnamed.AccessRequestUpdater;
import unnamed.DeferredViewAction;
import unnamed.FragmentNavigator;
import unnamed.GestureHandler;
import unnamed.ScreenFragment;

public abstract class FragmentContainer extends FrameLayout {

	/**
	 * List order is stack order: index 0 is the bottom screen and the last index is the top.
	 */
	public final ArrayList<ScreenFragment> fragments;

	public FragmentContainer(Context context) {
		super(context);

		this.fragments = new ArrayList<ScreenFragment>();

	}

	public abstract void setupPage(AccessRequestJob task);

	public abstract int getCount();

	public abstract void setStateListener(DeferredViewAction listener);

	public final void clearFragments() {
		ArrayList fragments = this.fragments;
		// Walks from the last entry to the first, so the top screen is torn down first; an empty
		// list skips the loop.
		int index = fragments.size() - 1;
		if (index >= 0) {
			do {
				int i = index--;
				ScreenFragment fragment = (ScreenFragment) fragments.get(i);
				View view = fragment.getView();
				if (view != null) {
					// Only fragments with a view are detached, but every fragment is released.
					AccessRequestUpdater.detachView(view);
				}

				fragment.release();
			} while (index >= 0);
		}

		// The list is cleared after the loop, so the indices stay valid while it runs.
		fragments.clear();
	}

	public final ScreenFragment getTopFragment() {
		// Returns null when no fragment is held.
		return CollectionsKt.lastOrNull(this.fragments);
	}

	public abstract FragmentNavigator createState();

	public FragmentNavigator navigator;

	/** What the container hands to the screens it shows, made once by createState. */
	public final FragmentNavigator getNavigator() {
		if (navigator == null) {
			// createState runs only while the field is null; after that the same navigator is
			// returned.
			navigator = createState();
		}
		return navigator;
	}

	/** Runs the task once the container has been laid out. */
	public final void runAfterLayout(AccessRequestJob task) {
		post(task);
	}

	/** The top screen when it takes touch gestures itself (e.g. a scrolling list), else null. */
	public final GestureHandler getGestureHandler() {
		ScreenFragment top = getTopFragment();
		return top instanceof GestureHandler ? (GestureHandler) top : null;
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		for (ScreenFragment fragment : this.fragments) {
			// Each fragment gets the new configuration after the view's own handling.
			fragment.onConfigurationChanged(newConfig);
		}

	}

}
