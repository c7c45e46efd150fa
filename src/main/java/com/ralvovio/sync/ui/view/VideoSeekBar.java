/*
 * Turns touch drags on the view into a seek position. It reports touch start, touch end and seek
 * changes to an optional delegate, and mirrors progress, max and touch state into a SeekBarState
 * bound at construction.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.VideoSeekBarDelegate;
import unnamed.SeekBarState;
import unnamed.InputBinder;

public class VideoSeekBar extends View {

	private VideoSeekBarDelegate delegate;
	private int progress = 0;
	private int max = 100;
	private int touchProgress = 0;
	private boolean touching = false;
	private SeekBarState seekState;

	public VideoSeekBar(Context context) {
		super(context);
		seekState = new SeekBarState();
		seekState.setProgress(progress);
		seekState.setMax(max);
		InputBinder.bind(this, seekState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {

		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touching = true;

				if (delegate != null) {
					delegate.onTouchStart();
				}

				seekState.seekProgress = touchProgress;
				seekState.touched = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touching = false;
				if (delegate != null) {
					delegate.onTouchEnd();
				}
				seekState.touched = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touching) {
					if (delegate != null) {
						// The x coordinate is clamped to 0..width and scaled to 0..max with
						// integer math: width 400, max 100, x 250 gives 250*100/400 = 62, and x
						// -10 gives 0.
						touchProgress = (int) Math.min(Math.max((int) motionEvent.getX(), 0), getWidth()) * max / getWidth();

						delegate.onSeekChanged(touchProgress);
						// Re-applies the unchanged progress so seekState is resynced and the view
						// redrawn.
						setProgress(progress);

						seekState.seekProgress = touchProgress;
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				seekState.touched = false;
				break;
		}

		invalidate();
		// Returning true for every action keeps the rest of the gesture coming to this view.
		return true;
	}

	public void setDelegate(VideoSeekBarDelegate seekBarDelegate) {
		delegate = seekBarDelegate;
	}

	public void setProgress(int value) {
		progress = value;
		seekState.setProgress(progress);

		invalidate();
	}

	public void setMax(int value) {
		max = value;
		seekState.setMax(max);
	}
}
