/*
 * Plays one video by wiring an ExoPlayer pipeline to a SurfaceView, which sits under a fading
 * overlay of seek bar, time labels, a centre button and a centred title. setup resolves the path
 * and must succeed before createContentView, which names the toolbar after that path and builds
 * the views that updateMargins, showControls and hideControls later adjust. onStart chains a data
 * source, extractors and a progressive media source, then restores the saved position. It also
 * registers listeners and an Analytics observer, and onStop removes all of them in one pass. The
 * controlsVisible flag gates the fades, and uiHandler messages 2 and 3 are queued only while
 * playing and cleared on hide and on stop.
 */
package unnamed;

import com.ralvovio.sync.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.ralvovio.syncbase.ui.AspectRatioFrameLayout;
import com.ralvovio.syncbase.ui.VideoSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Full-screen player for one file path or content URI, with views built in code. A new
 * ExoPlayer is created in every onStart and released in every onStop, and the position and
 * play state carry over between them.
 */
public final class VideoPlayerFragment extends BaseFragment implements EventCallback {

    public static final String TAG = FormatUtils.makeTag("VideoPlayerFragment");
    /**
     * In Android state sets a negated attribute requires that state to be absent, so ON matches
     * play-without-pause and OFF matches pause-without-play.
     */
    public static final int[] STATE_SET_ON = {R.attr.state_play, -R.attr.state_pause};
    public static final int[] STATE_SET_OFF = {-R.attr.state_play, R.attr.state_pause};
    public String filePath;
    /**
     * playWhenReady and playbackPosition carry state from onStop to the next onStart; they start
     * at false and 0, so the first start opens paused at the beginning.
     */
    public boolean playWhenReady = false;
    public long playbackPosition = 0;
    public AspectRatioFrameLayout aspectRatioLayout;
    public SurfaceView surfaceView;
    public FrameLayout controlsContainer;
    public LinearLayout bottomBar;
    public AppCompatImageView fullscreenButton;
    public TextView positionText;
    public TextView durationText;
    public VideoSeekBar seekBar;
    /**
     * Kept as a field so updateMargins can change the controls' margins after they have been
     * added.
     */
    public FrameLayout.LayoutParams controlsLayoutParams;
    public final PlayerListener playerListener = new PlayerListener(this);
    public final VideoEventListener eventListener = new VideoEventListener(this);
    public ExoPlayer player;
    /**
     * Holds the DefaultTrackSelector handed to the player builder; every onStart replaces it with
     * a new one.
     */
    public DefaultTrackSelector mediaSourceFactory;
    public FrameLayout titleContainer;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * This is the buffer behind timeFormatter, and formatTime empties it before each format.
     */
    public StringBuilder timeBuilder;
    public Formatter timeFormatter;
    public final boolean autoHideControls = true;

    /**
     * Bound to the main looper, so its messages and the media-source events routed through it in
     * onStart run on the main thread.
     */
    public final UpdateMessageHandler uiHandler = new UpdateMessageHandler(this, Looper.getMainLooper(), 10);

    @Override
    public final boolean isContentFrame() {
        return true;
    }

    @Override
    public final boolean setup(FragmentHostActivity hostActivity) {
        super.setup(hostActivity);
        // 1536 equals 0x600, the same bits hideControls keeps when it adds DEFAULT_STACK_SIZE;
        // showControls sets this exact value again.
        activity.getWindow().getDecorView().setSystemUiVisibility(1536);
        // formatTime writes through these, so setup must run before any time is formatted.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        filePath = arguments.getString("path", null);
        // A content URI is mapped to a file path through the known storages; if that mapping
        // yields null, the check below fails.
        if (filePath != null && filePath.startsWith("content:/")) {
            filePath = StorageUtils.getPathFromTreeUri(filePath, StorageManager.getInstance().storages);
        }
        // False when the "path" argument is missing or the content URI could not be mapped.
        return filePath != null;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup parent) {
        FrameLayout plyerLayout = new FrameLayout(activity);
        plyerLayout.setBackgroundColor(Color.BLACK);
        QrViewBuilder h = toolbarHelper;
        h.overlayMode = true;
        h.apply();

        plyerLayout.setOnClickListener(new ToggleClickListener(this, 0));

        aspectRatioLayout = new AspectRatioFrameLayout(activity);
        plyerLayout.addView(aspectRatioLayout, LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView = new SurfaceView(activity);
        // The video layer starts GONE so it takes no space; onPause and onStop set it INVISIBLE.
        aspectRatioLayout.setVisibility(View.GONE);
        aspectRatioLayout.addView(surfaceView, LayoutParamsFactory.frame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        seekBar = new VideoSeekBar(activity);
        // The range is fixed at 0 to 10000 steps whatever the video length; drag callbacks go to
        // PlayerSeekDelegate.
        seekBar.setMax(10000);
        seekBar.setDelegate(new PlayerSeekDelegate(this));
        controlsContainer = new FrameLayout(activity);
        // Being clickable, the controls consume taps on themselves, so those taps never reach the
        // root layout's click listener.
        controlsContainer.setClickable(true);
        controlsContainer.setBackgroundColor(0x55000000);

        bottomBar = new LinearLayout(activity);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 1, the seek bar added through linearWeight fills whatever width the
        // two time labels leave.
        bottomBar.setWeightSum(1);
        controlsContainer.addView(bottomBar, LayoutParamsFactory.frameMargins(FrameLayout.LayoutParams.MATCH_PARENT, 24, Gravity.BOTTOM, 0, 0, 0, 16));
        positionText = new TextView(activity);
        positionText.setShadowLayer(FormatUtils.dp(1f), 0, 0, 0xcc000000);
        positionText.setTextColor(0xffffffff);
        positionText.setGravity(Gravity.CENTER);
        durationText = new TextView(activity);
        durationText.setShadowLayer(FormatUtils.dp(1f), 0, 0, 0xcc000000);
        durationText.setTextColor(0xffffffff);
        durationText.setGravity(Gravity.CENTER);
        bottomBar.addView(positionText, LayoutParamsFactory.linear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 8, 0, 8, 0));
        bottomBar.addView(seekBar, LayoutParamsFactory.linearWeight(LinearLayout.LayoutParams.MATCH_PARENT, 1, 4, 0, 4, 0));
        bottomBar.addView(durationText, LayoutParamsFactory.linear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 8, 0, 8, 0));

        fullscreenButton = new AppCompatImageView(activity);
        fullscreenButton.setImageResource(R.drawable.ic_play_pause_selector);
        fullscreenButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fullscreenButton.setBackgroundResource(com.ralvovio.syncbase.R.drawable.selectable_background_borderless_white);
        controlsContainer.addView(fullscreenButton, LayoutParamsFactory.frameMargins(48, 48, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));

        // Stored so updateMargins, called right after the view is added, can offset the bar from
        // the system bars.
        controlsLayoutParams = LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.MATCH_PARENT, 104, Gravity.BOTTOM);
        plyerLayout.addView(controlsContainer, controlsLayoutParams);
        updateMargins();
        fullscreenButton.setOnClickListener(new ToggleClickListener(this, 1));

        titleContainer = new FrameLayout(activity);
        plyerLayout.addView(titleContainer, LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.WRAP_CONTENT, 80, Gravity.CENTER));
        titleView = new TextView(activity);
        titleView.setTextColor(0xffffffff);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        titleView.setTypeface(Typefaces.get(Typeface.NORMAL, "sans-serif-medium"));
        titleView.setShadowLayer(FormatUtils.dp(2f), 0, 0, 0xcc000000);
        titleContainer.addView(titleView, LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        subtitleView = new TextView(activity);
        subtitleView.setTextColor(0xffffffff);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        subtitleView.setTypeface(Typefaces.get(Typeface.NORMAL, "sans-serif-medium"));
        subtitleView.setShadowLayer(FormatUtils.dp(2f), 0, 0, 0xcc000000);
        titleContainer.addView(subtitleView, LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // new File needs filePath to be non-null, which setup ensures when it returns true; the
        // title is the last path segment, e.g. /sdcard/Movies/clip.mp4 gives clip.mp4.
        h.toolbar.setTitle(new File(filePath).getName());
        return plyerLayout;
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.video_player);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Hands the file to another app and closes the player; returning true marks the item
        // handled, and any other item returns false.
        if (menuItem.getItemId() == R.id.open_with) {
            FormatUtils.openFile(activity, filePath);
            close();
            return true;
        }
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rotation or resizing can move the system bars, so the margins are recomputed.
        updateMargins();
    }

    /**
     * The app rect's left and top become the left and top margins, and the gap between the real
     * display size and the rect's right and bottom becomes the other two. Example: real size
     * 1080x2400 with rect (0,0,1080,2274) gives padding (0,0,0,126), so the controls sit 126 px
     * above the bottom edge. This needs controlsLayoutParams and controlsContainer from
     * createContentView.
     */
    public final void updateMargins() {
        Rect padding;
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Rect rect = new Rect();
            display.getRectSize(rect);
            Point realSize = new Point();
            display.getRealSize(realSize);
            padding = new Rect(rect.left, rect.top, realSize.x - rect.right, realSize.y - rect.bottom);
        } catch (Exception e) {
            // fall back to the navigation bar height at the bottom
            int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // An identifier of 0 means the dimen does not exist, so the resource lookup is
            // skipped.
            int navigationBarHeight = identifier != 0 ? activity.getResources().getDimensionPixelSize(identifier) : FormatUtils.dp(0);
            padding = new Rect(0, 0, 0, navigationBarHeight);
        }
        controlsLayoutParams.leftMargin = padding.left;
        controlsLayoutParams.rightMargin = padding.right;
        controlsLayoutParams.bottomMargin = padding.bottom;
        controlsContainer.setLayoutParams(controlsLayoutParams);
        // The toolbar also takes the top inset; this step is skipped while no toolbar params
        // exist.
        if (toolbarParams != null) {
            toolbarParams.leftMargin = padding.left;
            toolbarParams.rightMargin = padding.right;
            toolbarParams.topMargin = padding.top;
            toolbarHelper.getView(activity).setLayoutParams(toolbarParams);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter.Builder(null).build();
        mediaSourceFactory = new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
        AppHolder appHolder = AppHolder.holder;
        // The Kotlin intrinsic throws UninitializedPropertyAccessException, so the throw null
        // after it never runs.
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        // Built on the application context from AppHolder and on the track selector created just
        // above.
        player = new ExoPlayer.Builder((Context) appHolder.context).setTrackSelector(mediaSourceFactory).build();

        // attach the surface view as the video output
        this.player.setVideoSurfaceView(this.surfaceView);

        AppHolder contextHolder = AppHolder.holder;
        if (contextHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Context context = (Context) contextHolder.context;
        // The version stays "?" when the package info cannot be found.
        String version = "?";
        try {
            String packageName = context.getPackageName();
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the placeholder version
        }
        String release = Build.VERSION.RELEASE;
        // For version 1.2 on release 11 this forms "Mediabox/1.2 (Linux;Android 11)
        // ExoPlayerLib/2.14.0".
        String userAgent = Config.builderOf(Config.sumLength(Config.sumLength(50, version), release), "Mediabox/", version, " (Linux;Android ", release)
                .append(") ExoPlayerLib/2.14.0").toString();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, bandwidth);
        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri uri = Uri.parse(this.filePath);
        MediaItem entry = new MediaItem.Builder().setUri(uri).build();
        // The file is read progressively through the default extractors; the provider returns
        // DRM_UNSUPPORTED for every item, so no DRM session is ever opened.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractors)
                .setDrmSessionManagerProvider(mediaItem -> DrmSessionManager.DRM_UNSUPPORTED)
                .setLoadErrorHandlingPolicy(loadPolicy).createMediaSource(entry);
        // Media-source events go to OwnerCallback with code 22 and are delivered on uiHandler's
        // main thread.
        mediaSource.addEventListener(uiHandler, new OwnerCallback(this, 22));

        // Listeners are attached before setMediaSource and prepare so the first state changes
        // reach them.
        this.player.addListener(playerListener);
        this.player.addListener(eventListener);

        // replace the playlist with the single media source, and prepare the player
        this.player.setMediaSource(mediaSource);
        this.player.prepare();

        // Position and play state are applied after prepare to resume where onStop left off; e.g.
        // stopped at 42000 ms while playing, the next start seeks to 42000 and plays.
        ExoPlayer seekTarget = this.player;
        long position = playbackPosition;
        seekTarget.seekTo(seekTarget.getCurrentMediaItemIndex(), position);
        this.player.setPlayWhenReady(playWhenReady);
        // The event-65 observer is paired with removeObserver in onStop, so it is active only
        // between start and stop.
        Analytics.getInstance().addObserver(this, 65);
        // Message 2 is sent once per start; showControls queues it again and hideControls and
        // onStop drop it.
        uiHandler.sendEmptyMessage(2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Queued messages 3 and 2 are dropped first, so none of them runs after the player is
        // released and set to null.
        uiHandler.removeMessages(3);
        uiHandler.removeMessages(2);
        Analytics.getInstance().removeObserver(this, 65);
        // player is null when no player was built since the last stop, and then there is nothing
        // to save or release.
        if (player != null) {
            aspectRatioLayout.setVisibility(View.INVISIBLE);
            ExoPlayer engine = this.player;
            engine.removeListener(playerListener);
            engine.removeListener(eventListener);
            // Read before release, because the next onStart seeks to this position and reapplies
            // the play state.
            playbackPosition = this.player.getCurrentPosition();
            playWhenReady = this.player.getPlayWhenReady();

            // release the player
            this.player.release();
            // Cleared so a later onStop finds null and does not release the same player twice.
            this.player = null;
        }
    }

    @Override
    public final void onEvent(int id, Object... args) {
        if (id == 65) {
            // args[0] must be an Integer, or the cast throws ClassCastException.
            int flags = (int) args[0];
            // The controls come back only when none of the DEFAULT_STACK_SIZE bits are set, which
            // are the bits hideControls adds to the decor view.
            if ((flags & FragmentHostActivity.DEFAULT_STACK_SIZE) == 0) {
                showControls();
            }
        }
    }

    public boolean systemUiHidden = false;
    /**
     * Starts true because the controls begin fully opaque; showControls and hideControls return
     * early when the flag already matches.
     */
    public boolean controlsVisible = true;
    /** Set by the seek bar while the user drags it. */
    public boolean seeking = false;

    /**
     * The seek bar's drag began: the overlay in the middle shows the position it began at (the
     * bar fills in the offset below it).
     */
    public final void onSeekStart() {
        titleView.setText(formatTime(player.getCurrentPosition()));
    }

    /**
     * Fade-in time scales with the alpha still missing: at alpha 0.4 it is (1 − 0.4) × 250 = 150
     * ms. cancel() first stops a running fade-out, and setListener(null) clears any listener left
     * on the view's reused animator.
     */
    public final void showControls() {
        if (controlsVisible) return;
        updateMargins();
        controlsVisible = true;
        controlsContainer.animate().cancel();
        controlsContainer.animate().alpha(1).setDuration((long) ((1.0 - controlsContainer.getAlpha()) * 250.0)).setListener(null).start();
        toolbarHelper.getView(activity).animate().cancel();
        toolbarHelper.getView(activity).animate().alpha(1).setDuration((long) ((1.0 - toolbarHelper.getView(activity).getAlpha()) * 250.0)).setListener(null).start();
        activity.getWindow().getDecorView().setSystemUiVisibility(1536);
        // Only while playing: message 3 is queued for 3000 ms later and message 2 at once, and a
        // paused player queues neither.
        if (player.getPlayWhenReady()) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(3), 3000);
            uiHandler.sendMessage(uiHandler.obtainMessage(2));
        }
    }

    /**
     * Counterpart of showControls: it fades out over alpha × 250 ms (250 ms from fully shown),
     * adds DEFAULT_STACK_SIZE to the 0x600 system-UI flags, and drops messages 3 and 2 so neither
     * runs while hidden.
     */
    public static void hideControls(VideoPlayerFragment fragment) {
        if (!fragment.controlsVisible) return;
        fragment.controlsVisible = false;
        fragment.controlsContainer.animate().cancel();
        fragment.controlsContainer.animate().alpha(0).setDuration((long) (fragment.controlsContainer.getAlpha() * 250)).setListener(null).start();
        fragment.toolbarHelper.getView(fragment.activity).animate().cancel();
        fragment.toolbarHelper.getView(fragment.activity).animate().alpha(0).setDuration((long) (fragment.toolbarHelper.getView(fragment.activity).getAlpha() * 250)).setListener(null).start();
        fragment.activity.getWindow().getDecorView().setSystemUiVisibility(FragmentHostActivity.DEFAULT_STACK_SIZE | 0x600);
        fragment.uiHandler.removeMessages(3);
        fragment.uiHandler.removeMessages(2);
    }

    /**
     * Turns milliseconds into clock text: 3725000 ms is 3725 s, which splits into 5 s and 62 min,
     * then into 2 min and 1 h, and prints as 1:02:05. 65000 ms has no hours and prints 01:05.
     * Negative input gives --:--.
     */
    public final String formatTime(long time) {
        if (time < 0) return "--:--";
        int secondsLeft = (int) (time / 1000);
        int seconds = secondsLeft % 60;
        secondsLeft /= 60;
        int minutes = secondsLeft % 60;
        secondsLeft /= 60;
        int hours = secondsLeft;

        // The formatter appends to timeBuilder, so without this reset each call would return all
        // earlier results joined together.
        timeBuilder.setLength(0);
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The video layer is hidden as soon as the fragment pauses, ahead of the player's release
        // in onStop.
        aspectRatioLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // Puts the host window's decor flags back to 0, undoing the values set in setup and by the
        // control toggles, before the fragment is torn down.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        ChangeListener.setKeepScreenOn(activity, false);
        super.onDestroy();
    }

    /**
     * Opens the path in this player only when the use_internal_video_player preference (default
     * false) is on and the file's category is Video; false means nothing was opened.
     */
    public static boolean tryOpenInternal(FragmentHostActivity hostActivity, String path) {
        if (AppPrefs.prefs.getBoolean("use_internal_video_player", false) && FileCategoryResolver.categoryOf(path) == FileCategoryResolver.Video) {
            Bundle args = new Bundle();
            // The path travels as the "path" argument that setup reads back.
            args.putString("path", path);
            hostActivity.addFragmentToContainer(new VideoPlayerFragment(), args, 4);
            return true;
        }
        return false;
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }
}
