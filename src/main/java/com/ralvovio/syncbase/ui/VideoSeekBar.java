/*
 * Turns touches on a thin bar into seeks on a video player, drawing the bar through a
 * ProgressBarDrawable used as its background. The delegate is cast to PlayerSeekDelegate and its
 * owner to VideoPlayerFragment, whose player, texts, title container and UI handler this view
 * drives directly. A gesture runs in order: down records the start position and marks the fragment
 * as seeking, each move seeks and updates the position and delta texts, and up or cancel clears
 * seeking and reschedules the handler's messages.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.Patterns;
import com.google.android.exoplayer2.ExoPlayer;
import unnamed.PlayerSeekDelegate;
import unnamed.ProgressBarDrawable;
import unnamed.SeekDelegate;
import unnamed.VideoPlayerFragment;

/**
 * Touch seek bar that draws through ProgressBarDrawable and drives the player through its delegate
 * while dragging.
 */
public class VideoSeekBar extends View {
    public SeekDelegate delegate;
    public final ProgressBarDrawable progressDrawable;
    public int progress;
    public int max;
    /**
     * Last touch position, in the same units as max; it also feeds the drawable's secondary
     * progress.
     */
    public int touchProgress;
    /**
     * Set on down and cleared on up or cancel; moves that arrive without it are ignored.
     */
    public boolean dragging;

    public VideoSeekBar(Context context) {
        super(context);
        progress = 0;
        max = 100;
        touchProgress = 0;
        dragging = false;
        ProgressBarDrawable drawable = new ProgressBarDrawable();
        drawable.showMarker = false;
        // Read only for its class-initialization side effect.
        Pattern pattern = Patterns.PATTERN;
        drawable.thickness = FormatUtils.dpToPx(1);
        // The fill paint is static and created only once.
        if (ProgressBarDrawable.paint == null) {
            ProgressBarDrawable.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ProgressBarDrawable.paint.setAntiAlias(true);
            ProgressBarDrawable.paint.setStyle(Paint.Style.FILL);
            ProgressBarDrawable.paint.setColor(Color.WHITE);
        }
        progressDrawable = drawable;
        // Pushes the starting progress 0 and max 100 into the drawable, invalidating after each
        // field so the bar redraws.
        progressDrawable.progress = progress;
        progressDrawable.invalidateSelf();
        progressDrawable.max = max;
        progressDrawable.invalidateSelf();
        setBackground(progressDrawable);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = true;
                SeekDelegate seekDelegate = delegate;
                if (seekDelegate != null) {
                    PlayerSeekDelegate playerDelegate = (PlayerSeekDelegate) seekDelegate;
                    VideoPlayerFragment controller = (VideoPlayerFragment) playerDelegate.owner;
                    controller.seeking = true;
                    // Stored so that each move can show the offset between where the drag began
                    // and where the finger now points.
                    playerDelegate.startPosition = controller.player.getCurrentPosition();
                    controller.titleContainer.animate().cancel();
                    // The fade length scales with the distance left to cover: from alpha 0.4 the
                    // title reaches 1.0 in 60 ms, and from 0 in 100 ms.
                    controller.titleContainer.animate().alpha(1.0f)
                            .setDuration((long) ((1.0 - controller.titleContainer.getAlpha()) * 100.0))
                            .setListener(null).start();
                    controller.onSeekStart();
                    Handler handler = controller.uiHandler;
                    // Pending messages 3 and 2 are dropped so nothing queued earlier runs during
                    // the drag.
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                }
                progressDrawable.secondaryProgress = touchProgress;
                progressDrawable.showMarker = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging && delegate != null) {
                    int x = (int) event.getX();
                    // Clamping pins drags past either edge to the ends: with width 400, an x of
                    // -30 becomes 0 and an x of 500 becomes 400, giving a touchProgress equal to
                    // max.
                    x = Math.min(Math.max(x, 0), getWidth());
                    touchProgress = x * max / getWidth();
                    PlayerSeekDelegate playerDelegate = (PlayerSeekDelegate) delegate;
                    VideoPlayerFragment controller = (VideoPlayerFragment) playerDelegate.owner;
                    // Position is the duration scaled by touchProgress over 10000; for example,
                    // with max 10000, width 500 and x 250, touchProgress is 5000 and a 60000 ms
                    // duration gives 30000 ms.
                    long position = controller.player.getDuration() * touchProgress / 10000L;
                    controller.positionText.setText(controller.formatTime(position));
                    TextView deltaView = controller.subtitleView;
                    Locale locale = Locale.US;
                    long startPosition = playerDelegate.startPosition;
                    // Equal positions fall to the minus branch; with a start of 10000 and a
                    // position of 7000, the text is a minus sign followed by the formatted 3000.
                    deltaView.setText((startPosition < position ? "+" : "-")
                            + controller.formatTime(Math.abs(position - startPosition)));
                    ExoPlayer player = controller.player;
                    player.seekTo(player.getCurrentWindowIndex(), position);
                    // Re-applying the current progress keeps the main fill at the playback
                    // position while the secondary fill follows the finger.
                    setProgress(progress);
                    progressDrawable.secondaryProgress = touchProgress;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // A cancelled drag ends the seek as a lifted finger does.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (delegate != null) {
                    VideoPlayerFragment controller = (VideoPlayerFragment) ((PlayerSeekDelegate) delegate).owner;
                    controller.seeking = false;
                    controller.titleContainer.animate().cancel();
                    controller.titleContainer.animate().alpha(0.0f)
                            .setDuration((long) (controller.titleContainer.getAlpha() * 100.0f))
                            .setListener(null).start();
                    boolean playing = controller.player.isPlaying();
                    Handler handler = controller.uiHandler;
                    // While playing, message 2 is sent at once and message 3 is queued for three
                    // seconds later; when paused, a pending message 3 is removed and no new one is
                    // queued.
                    if (playing) {
                        handler.removeMessages(2);
                        handler.sendMessageDelayed(handler.obtainMessage(3), 3000L);
                        handler.sendMessage(handler.obtainMessage(2));
                    } else {
                        handler.removeMessages(3);
                    }
                }
                progressDrawable.showMarker = false;
                break;

            default:
                break;
        }
        // Returning true for every action, down included, keeps the rest of the gesture coming to
        // this view.
        invalidate();
        return true;
    }

    public void setDelegate(SeekDelegate delegate) {
        this.delegate = delegate;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        progressDrawable.progress = progress;
        progressDrawable.invalidateSelf();
        invalidate();
    }

    /**
     * Unlike setProgress, this invalidates only the drawable, not the view itself.
     */
    public void setMax(int max) {
        this.max = max;
        progressDrawable.max = max;
        progressDrawable.invalidateSelf();
    }
}
