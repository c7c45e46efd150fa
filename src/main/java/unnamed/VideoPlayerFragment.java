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

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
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
 * PlaybackEngine is created in every onStart and released in every onStop, and the position and
 * play state carry over between them.
 */
public final class VideoPlayerFragment extends BaseFragment {

    public static final String TAG = Tags.of("VideoPlayerFragment");
    /**
     * STATE_SET_ON and STATE_SET_OFF mirror each other: every entry of one appears negated in the
     * other, so keep them in step.
     */
    public static final int[] STATE_SET_ON = {2130969610, -2130969609};
    public static final int[] STATE_SET_OFF = {-2130969610, 2130969609};
    public String filePath;
    /**
     * onStop saves playWhenReady and playbackPosition, and the next onStart restores them. On the
     * first start they are false and 0, so playback begins paused at the start.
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
    public FrameLayout.LayoutParams controlsLayoutParams;
    public final PlayerListener playerListener = new PlayerListener(this);
    public final VideoEventListener eventListener = new VideoEventListener(this);
    public PlaybackEngine player;
    public IntArrayHolder mediaSourceFactory;
    public FrameLayout titleContainer;
    public TextView titleView;
    public TextView subtitleView;
    public StringBuilder timeBuilder;
    public Formatter timeFormatter;
    public final boolean autoHideControls = true;

    /**
     * Runs on the main looper. Message 2 is sent on start and when the controls show. Message 3 is
     * sent 3000 ms after the controls show. onStop and hideControls remove both.
     */
    public final UpdateMessageHandler uiHandler = new UpdateMessageHandler(this, Looper.getMainLooper(), 10);

    @Override
    public final boolean isContentFrame() {
        return true;
    }

    @Override
    public final boolean setup(FragmentHostActivity hostActivity) {
        super.setup(hostActivity);
        // showControls sets the same flags again and onDestroy clears them, so change all three
        // together.
        activity.getWindow().getDecorView().setSystemUiVisibility(1536);
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        filePath = arguments.getString("path", null);
        // Content URIs are turned into a path first. The null check below runs after that, so a
        // null result from resolution also fails setup.
        if (filePath != null && filePath.startsWith("content:/")) {
            filePath = StorageUtils.resolveContentPath(filePath, PermissionManager.getInstance().context);
        }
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
        aspectRatioLayout.setVisibility(View.GONE);
        aspectRatioLayout.addView(surfaceView, LayoutParamsFactory.frame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        seekBar = new VideoSeekBar(activity);
        // Gives the bar 10000 steps. For example, progress 2500 is one quarter of the bar.
        seekBar.setMax(10000);
        seekBar.setDelegate(new SeekBarDelegate(this));
        controlsContainer = new FrameLayout(activity);
        // A clickable container takes its own taps, so touches on the controls never reach the
        // player layout's toggle listener.
        controlsContainer.setClickable(true);
        // Black at alpha 0x55 (85 of 255), about one third opacity.
        controlsContainer.setBackgroundColor(0x55000000);

        bottomBar = new LinearLayout(activity);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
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
        fullscreenButton.setImageResource(2131231210);
        fullscreenButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fullscreenButton.setBackgroundResource(2131231363);
        controlsContainer.addView(fullscreenButton, LayoutParamsFactory.frameMargins(48, 48, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));

        // Kept in a field because updateMargins changes this same object's margins on every
        // configuration change and whenever the controls show.
        controlsLayoutParams = LayoutParamsFactory.frameGravity(FrameLayout.LayoutParams.MATCH_PARENT, 104, Gravity.BOTTOM);
        plyerLayout.addView(controlsContainer, controlsLayoutParams);
        // This must come after controlsLayoutParams and controlsContainer are assigned, because
        // updateMargins writes to both.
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

        // new File needs a non-null path, so this relies on setup having returned true. The title
        // is the last path segment, e.g. "/sdcard/Movies/clip.mp4" gives "clip.mp4".
        h.toolbar.setTitle(new File(filePath).getName());
        return plyerLayout;
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        toolbar.s(2131623950);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.open_with) {
            ChangeListener.openWith(activity, filePath);
            // The fragment closes once the file is handed to another app.
            close();
            return true;
        }
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rotation changes where the system bars sit, so the insets are measured again.
        updateMargins();
    }

    /**
     * Moves the controls and toolbar off the areas covered by system bars, using the gap between
     * the app's display rect and the real display size. Example: real 1080x2340 with rect
     * (0,0,1080,2214) gives a bottom margin of 126. In landscape, real 2340x1080 with rect
     * (0,0,2214,1080) gives a right margin of 126.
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
            // An identifier of 0 means the platform resource does not exist, and the margin
            // becomes zero.
            int navigationBarHeight = identifier != 0 ? activity.getResources().getDimensionPixelSize(identifier) : FormatUtils.dp(0);
            padding = new Rect(0, 0, 0, navigationBarHeight);
        }
        controlsLayoutParams.leftMargin = padding.left;
        controlsLayoutParams.rightMargin = padding.right;
        controlsLayoutParams.bottomMargin = padding.bottom;
        controlsContainer.setLayoutParams(controlsLayoutParams);
        // The top inset only applies to the toolbar and the bottom inset only to the controls. The
        // toolbar is skipped while its params are null.
        if (toolbarParams != null) {
            toolbarParams.leftMargin = padding.left;
            toolbarParams.rightMargin = padding.right;
            toolbarParams.topMargin = padding.top;
            toolbarHelper.getView(activity).setLayoutParams(toolbarParams);
        }
    }

    @Override
    public final void onStart() {
        // A fresh engine is built every time, because onStop releases it and sets player to null.
        super.onStart();
        BandwidthSettings settings = new BandwidthSettings(null);
        HashMap initialRates = settings.initialRates;
        Component clock = settings.clock;
        boolean resetOnNetworkChange = settings.resetOnNetworkChange;
        Context settingsContext = settings.context;
        int windowSize = settings.windowSize;
        BandwidthEstimator bandwidth = new BandwidthEstimator(settingsContext, initialRates, windowSize, clock, resetOnNetworkChange);
        mediaSourceFactory = new IntArrayHolder(SelectionParameters.DEFAULTS, new AnalyticsResult(15));
        AppHolder appHolder = AppHolder.holder;
        // AppHolder.holder has to be set before any start. Otherwise this throws.
        if (appHolder == null) {
            Checks.throwUninitialized("holder");
            throw null;
        }
        ClientConfig clientConfig = new ClientConfig((Context) appHolder.context);
        // Each setter requires the config to be unbuilt. Setting built to true afterwards stops
        // the same config from being used for a second engine.
        Checks.checkState(!clientConfig.built);
        clientConfig.trackSelector = mediaSourceFactory;
        Checks.checkState(!clientConfig.built);
        clientConfig.built = true;
        player = new PlaybackEngine(clientConfig);

        // attach the surface view as the video output
        PlaybackEngine engine = this.player;
        SurfaceView view = this.surfaceView;
        engine.checkThread();
        // With the plain SurfaceView built in createContentView, the holder branch at the bottom
        // is the one that runs.
        if (view instanceof DecoderSurfaceView) {
            engine.removeSurfaceCallbacks();
            engine.setOutput(view);
            engine.attachHolder(view.getHolder());
        } else {
            SurfaceCallbacks callbacks = engine.callbacks;
            if (view instanceof SphericalGLSurfaceView) {
                engine.removeSurfaceCallbacks();
                engine.sphericalView = (SphericalGLSurfaceView) view;
                TargetMessage message = engine.impl.createMessage(engine.frameListener);
                Checks.checkState(!message.sent);
                message.type = 10000;
                SphericalGLSurfaceView spherical = engine.sphericalView;
                Checks.checkState(!message.sent);
                message.payload = spherical;
                message.send();
                engine.sphericalView.f.add(callbacks);
                engine.setOutput(engine.sphericalView.m);
                engine.attachHolder(view.getHolder());
            } else {
                SurfaceHolder surfaceHolder;
                if (view == null) {
                    surfaceHolder = null;
                } else {
                    surfaceHolder = view.getHolder();
                }
                engine.checkThread();
                if (surfaceHolder == null) {
                    engine.checkThread();
                    engine.removeSurfaceCallbacks();
                    engine.setOutput(null);
                    engine.onSurfaceSize(0, 0);
                } else {
                    engine.removeSurfaceCallbacks();
                    engine.holderIsOutput = true;
                    engine.surfaceHolder = surfaceHolder;
                    surfaceHolder.addCallback(callbacks);
                    Surface surface = surfaceHolder.getSurface();
                    // If the surface does not exist yet, the output stays null with size 0x0. The
                    // callbacks added to the holder above report it once it is created.
                    if (surface != null && surface.isValid()) {
                        engine.setOutput(surface);
                        Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                        engine.onSurfaceSize(surfaceFrame.width(), surfaceFrame.height());
                    } else {
                        engine.setOutput(null);
                        engine.onSurfaceSize(0, 0);
                    }
                }
            }
        }

        AppHolder contextHolder = AppHolder.holder;
        if (contextHolder == null) {
            Checks.throwUninitialized("holder");
            throw null;
        }
        Context context = (Context) contextHolder.context;
        // "?" stands in for the version in the user agent if the package lookup fails.
        String version = "?";
        try {
            String packageName = context.getPackageName();
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the placeholder version
        }
        String release = Build.VERSION.RELEASE;
        // Produces, for example, "Mediabox/1.2 (Linux;Android 11) ExoPlayerLib/2.14.0".
        String userAgent = Config.builderOf(Config.sumLength(Config.sumLength(50, version), release), "Mediabox/", version, " (Linux;Android ", release)
                .append(") ExoPlayerLib/2.14.0").toString();
        AppHolder dataSourceFactory = new AppHolder(context, userAgent, bandwidth);
        ExtractorSet extractors = new ExtractorSet();
        BoundAction extractorFactory = new BoundAction(extractors, 17);
        AnalyticsResult loadPolicy = new AnalyticsResult(23);
        List streamKeys = Collections.emptyList();
        List subtitles = Collections.emptyList();
        Uri uri = Uri.parse(this.filePath);
        PlaybackTarget target = null;
        if (uri != null) {
            target = new PlaybackTarget(uri, null, null, streamKeys, subtitles);
        }
        ClipRange clipRange = new ClipRange(Long.MIN_VALUE);
        // -9223372036854775807 is Long.MIN_VALUE + 1, ExoPlayer's "time unset" value.
        // -3.4028235E38 is -Float.MAX_VALUE. Every live setting is left unset here.
        LiveSettings liveSettings = new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                -3.4028235E38F);
        MediaEntry entry = new MediaEntry("", clipRange, target, liveSettings, MediaInfo.EMPTY);
        AppList mediaSource = new ProgressiveSource(entry, dataSourceFactory, extractorFactory, Defaults.NONE, loadPolicy);
        OwnerCallback sourceListener = new OwnerCallback(this, 22);
        SourceEvents events = mediaSource.events;
        HandlerEntry handlerEntry = new HandlerEntry();
        // Source events are delivered through uiHandler, so they arrive on the main thread.
        handlerEntry.handler = uiHandler;
        handlerEntry.listener = sourceListener;
        events.entries.add(handlerEntry);

        PlaybackEngine listenerTarget = this.player;
        // onStop removes this exact set of registrations. Adding one here without removing it
        // there keeps the fragment reachable from a released engine.
        listenerTarget.audioListeners.add(playerListener);
        listenerTarget.videoListeners.add(playerListener);
        listenerTarget.textOutputs.add(playerListener);
        listenerTarget.metadataOutputs.add(playerListener);
        listenerTarget.deviceListeners.add(playerListener);
        listenerTarget.impl.addListener(playerListener);
        this.player.videoListeners.add(eventListener);

        // replace the playlist with the single media source
        PlaybackEngine playlistEngine = this.player;
        playlistEngine.checkThread();
        List sources = Collections.singletonList(mediaSource);
        playlistEngine.checkThread();
        PlayerCore core = playlistEngine.impl;
        if (!core.playbackInfo.timeline.isEmpty()) {
            PlaybackState info = core.playbackInfo;
            int windowIndex = info.timeline.periodOf(info.periodId.uid, core.period).windowIndex;
        }
        core.getPosition();
        core.pendingAcks++;
        ArrayList holders = core.holders;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the end keeps the remaining indices valid while the list shrinks.
            for (int i = size - 1; i >= 0; i--) {
                core.holders.remove(i);
            }
            Shuffle oldShuffle = core.shuffleOrder;
            int[] order = oldShuffle.order;
            int[] newOrder = new int[order.length - size];
            int removed = 0;
            // Drops indices below size and shifts the rest down by size. Example: order [2,0,3,1]
            // with size 2 gives [0,1]. The new array's length assumes that each removed index
            // appears exactly once.
            for (int i = 0; i < order.length; i++) {
                int value = order[i];
                if (value >= 0 && value < size) {
                    removed++;
                } else {
                    int slot = i - removed;
                    if (value >= 0) {
                        value -= size;
                    }
                    newOrder[slot] = value;
                }
            }
            // Seeding from the old generator keeps later shuffles reproducible from the first
            // seed.
            long seed = oldShuffle.random.nextLong();
            Random random = new Random(seed);
            core.shuffleOrder = new Shuffle(newOrder, random);
        }
        ArrayList sourceHolders = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            AppList source = (AppList) sources.get(i);
            boolean lazy = core.lazyPreparation;
            SourceHolder sourceHolder = new SourceHolder(source, lazy);
            sourceHolders.add(sourceHolder);
            Object uid = sourceHolder.uid;
            SourceTimeline timeline = sourceHolder.source.timeline;
            // Each snapshot goes in at the same index as its SourceHolder, so the two lists line
            // up.
            holders.add(i, new HolderSnapshot(uid, timeline));
        }
        Shuffle shuffle = core.shuffleOrder = core.shuffleOrder.withInserted(sourceHolders.size());
        ArrayList snapshots = core.holders;
        PlaylistSnapshot playlist = new PlaylistSnapshot(snapshots, shuffle);
        if (!playlist.isEmpty() && -1 >= playlist.windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstWindow = playlist.firstWindowIndex(false);
        // An unset start position selects the first window's default position.
        PlaybackState masked = core.mask(core.playbackInfo, playlist, core.positionFor(playlist, firstWindow, -9223372036854775807L));
        int state = masked.playbackState;
        // Idle (1) stays idle. Otherwise the state becomes buffering (2) if the first window
        // exists, or ended (4) if it does not.
        if (firstWindow != -1 && state != 1) {
            if (!playlist.isEmpty() && firstWindow < playlist.windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackState next = masked.withState(state);
        long startUs = TimeUtil.msToUs(-9223372036854775807L);
        Shuffle currentShuffle = core.shuffleOrder;
        PlaybackLoop internal = core.internal;
        // The playback thread receives the new sources through message 17. The masked state below
        // is what listeners see until it answers.
        internal.handler.obtain(17, new PlaylistUpdate(sourceHolders, currentShuffle, firstWindow, startUs)).send();
        core.update(next, 0, 1, false, !core.playbackInfo.periodId.uid.equals(next.periodId.uid) && !core.playbackInfo.timeline.isEmpty(), 4, core.positionUs(next), -1);

        // prepare the player
        playlistEngine.checkThread();
        boolean ready = playlistEngine.getPlayWhenReady();
        int focusState = playlistEngine.audioFocus.request(2, ready);
        // When playing is wanted and audio focus does not return 1, the reason passed is 2 instead
        // of 1.
        playlistEngine.applyPlayWhenReady(focusState, ready, ready && focusState != 1 ? 2 : 1);
        PlaybackState current = core.playbackInfo;
        // Preparing only acts on an idle player, so calling it again does nothing. An empty
        // timeline goes straight to ended (4). Anything else goes to buffering (2).
        if (current.playbackState == 1) {
            PlaybackState cleared = current.withError(null);
            PlaybackState preparing = cleared.withState(cleared.timeline.isEmpty() ? 4 : 2);
            core.pendingAcks++;
            LooperHandler loopHandler = internal.handler;
            PendingMessage pending = LooperHandler.newPending();
            pending.message = loopHandler.handler.obtainMessage(0);
            pending.send();
            core.update(preparing, 1, 1, false, false, 5, -9223372036854775807L, -1);
        }

        PlaybackEngine seekTarget = this.player;
        long position = playbackPosition;
        // The seek comes after prepare and uses the saved position, which is 0 on the first start.
        seekTarget.seekTo(seekTarget.getWindowIndex(), position);
        this.player.setPlayWhenReady(playWhenReady);
        // Observer id 65 is the one handled in onEvent and removed in onStop.
        Analytics.getInstance().addObserver(this, 65);
        uiHandler.sendEmptyMessage(2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        uiHandler.removeMessages(3);
        uiHandler.removeMessages(2);
        Analytics.getInstance().removeObserver(this, 65);
        // The player is null if onStop runs without a matching start. The release below then
        // happens only once.
        if (player != null) {
            aspectRatioLayout.setVisibility(View.INVISIBLE);
            PlaybackEngine engine = this.player;
            engine.audioListeners.remove(playerListener);
            engine.videoListeners.remove(playerListener);
            engine.textOutputs.remove(playerListener);
            engine.metadataOutputs.remove(playerListener);
            engine.deviceListeners.remove(playerListener);
            ListenerRegistry registry = engine.impl.listeners;
            CopyOnWriteArraySet<ListenerEntry> entries = registry.entries;
            // Removing while iterating is allowed because the iterator of a CopyOnWriteArraySet
            // walks a snapshot.
            for (ListenerEntry entry : entries) {
                if (entry.listener.equals(playerListener)) {
                    IterationCallback callback = registry.iterationCallback;
                    entry.released = true;
                    // Events still pending are delivered before the entry is removed, so the
                    // listener is not left with a partial batch.
                    if (entry.pending) {
                        EventFlags flags = entry.flags.build();
                        callback.invoke(entry.listener, flags);
                    }
                    entries.remove(entry);
                }
            }
            this.player.videoListeners.remove(eventListener);
            // These are read before the engine is released and set to null, so the next onStart
            // can restore them.
            playbackPosition = this.player.getPosition();
            playWhenReady = this.player.getPlayWhenReady();

            // release the player
            PlaybackEngine releasing = this.player;
            releasing.checkThread();
            // Below API 21, the session audio track is released here explicitly.
            if (DeviceInfo.sdkInt < 21) {
                AudioTrack track = releasing.sessionAudioTrack;
                if (track != null) {
                    track.release();
                    releasing.sessionAudioTrack = null;
                }
            }
            releasing.noisyManager.disable();
            VolumeManager volume = releasing.volumeManager;
            VolumeReceiver receiver = volume.receiver;
            if (receiver != null) {
                // Unregistering can throw if the receiver was never registered. That only logs a
                // warning and the field is cleared anyway.
                try {
                    volume.context.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    Logs.warn("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volume.receiver = null;
            }
            AudioFocus focus = releasing.audioFocus;
            focus.listener = null;
            focus.abandon();
            PlayerCore core = releasing.impl;
            String hash = Integer.toHexString(System.identityHashCode(core));
            String device = DeviceInfo.description;
            String modules;
            synchronized (LibraryInfo.class) {
                modules = LibraryInfo.registeredModules;
            }
            Log.i("ExoPlayerImpl",
                    Config.builderOf(Config.sumLength(Config.sumLength(Config.sumLength(36, hash), device), modules), "Release ", hash, " [ExoPlayerLib/2.14.0] [", device).append("] [")
                    .append(modules).append("]").toString());
            // If the playback thread does not confirm the release, listeners get event 11 before
            // they are cleared.
            if (!core.internal.release()) {
                ListenerRegistry listeners = core.listeners;
                listeners.queue(11, new IndexedEvent(19));
                listeners.flush();
            }
            ListenerRegistry coreListeners = core.listeners;
            CopyOnWriteArraySet<ListenerEntry> coreEntries = coreListeners.entries;
            // Pending events are delivered first, then all entries are dropped and the registry is
            // marked released.
            for (ListenerEntry entry : coreEntries) {
                entry.released = true;
                if (entry.pending) {
                    EventFlags flags = entry.flags.build();
                    Object listener = entry.listener;
                    coreListeners.iterationCallback.invoke(listener, flags);
                }
            }
            coreEntries.clear();
            coreListeners.released = true;
            // A null token removes every queued callback and message on that handler.
            core.updateHandler.handler.removeCallbacksAndMessages(null);
            EventCollector collector = core.analytics;
            if (collector != null) {
                CopyOnWriteArrayList<ListenerRecord> records = ((BandwidthEstimator) core.bandwidth).events.entries;
                for (ListenerRecord record : records) {
                    if (record.listener == collector) {
                        record.released = true;
                        records.remove(record);
                    }
                }
            }
            // The state ends as idle (1), with the buffered position equal to the current position
            // and the total buffered set to 0.
            PlaybackState idle = core.playbackInfo.withState(1);
            core.playbackInfo = idle;
            PlaybackState reset = idle.withLoadingPeriod(idle.periodId);
            core.playbackInfo = reset;
            reset.bufferedPosition = reset.position;
            core.playbackInfo.totalBuffered = 0L;
            EventCollector analytics = releasing.analytics;
            EventStamp stamp = analytics.currentEventTime();
            analytics.eventTimes.put(1036, stamp);
            ListenerRegistry analyticsListeners = analytics.listeners;
            EventAction action = new EventAction(0);
            LooperHandler handler = analyticsListeners.handler;
            PendingMessage pending = LooperHandler.newPending();
            pending.message = handler.handler.obtainMessage(1, 1036, 0, action);
            pending.send();
            releasing.removeSurfaceCallbacks();
            Surface surface = releasing.surface;
            if (surface != null) {
                surface.release();
                releasing.surface = null;
            }
            releasing.cues = Collections.emptyList();
            // Setting this to null makes the next onStop skip release and the next onStart build a
            // new engine.
            this.player = null;
        }
    }

    @Override
    public final void onEvent(int id, Object... args) {
        if (id == 65) {
            int flags = (int) args[0];
            // Controls are shown only when none of the DEFAULT_STACK_SIZE bits are set in the
            // event flags.
            if ((flags & FragmentHostActivity.DEFAULT_STACK_SIZE) == 0) {
                showControls();
            }
        }
    }

    public boolean systemUiHidden = false;
    public boolean controlsVisible = true;

    /**
     * Does nothing if the controls are already visible. The fade time scales with the remaining
     * alpha: from alpha 0.4 it takes (1 - 0.4) * 250 = 150 ms.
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
        // Auto-hide (message 3, after 3000 ms) and updates (message 2) are only scheduled while
        // playing.
        if (player.getPlayWhenReady()) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(3), 3000);
            uiHandler.sendMessage(uiHandler.obtainMessage(2));
        }
    }

    /**
     * Does nothing if already hidden. The fade time scales with the current alpha: from 0.4 it
     * takes 0.4 * 250 = 100 ms.
     */
    public static void hideControls(VideoPlayerFragment fragment) {
        if (!fragment.controlsVisible) return;
        fragment.controlsVisible = false;
        fragment.controlsContainer.animate().cancel();
        fragment.controlsContainer.animate().alpha(0).setDuration((long) (fragment.controlsContainer.getAlpha() * 250)).setListener(null).start();
        fragment.toolbarHelper.getView(fragment.activity).animate().cancel();
        fragment.toolbarHelper.getView(fragment.activity).animate().alpha(0).setDuration((long) (fragment.toolbarHelper.getView(fragment.activity).getAlpha() * 250)).setListener(null).start();
        // The same 0x600 flags as showControls, plus the DEFAULT_STACK_SIZE bits.
        fragment.activity.getWindow().getDecorView().setSystemUiVisibility(FragmentHostActivity.DEFAULT_STACK_SIZE | 0x600);
        // Cancels a pending auto-hide and updates, so nothing fires while the controls are hidden.
        fragment.uiHandler.removeMessages(3);
        fragment.uiHandler.removeMessages(2);
    }

    /**
     * Negative times give "--:--". Examples: 65000 ms gives "01:05" and 3725000 ms gives
     * "1:02:05".
     */
    public final String formatTime(long time) {
        if (time < 0) return "--:--";
        int secondsLeft = (int) (time / 1000);
        int seconds = secondsLeft % 60;
        secondsLeft /= 60;
        int minutes = secondsLeft % 60;
        secondsLeft /= 60;
        int hours = secondsLeft;

        // The Formatter appends to timeBuilder, so it is cleared before each call. Otherwise old
        // output would come first.
        timeBuilder.setLength(0);
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.setPlayWhenReady(true);
        aspectRatioLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // The system UI flags and keep-screen-on are cleared before the fragment goes away.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        ChangeListener.setKeepScreenOn(activity, false);
        super.onDestroy();
    }

    /**
     * Opens the file here only if the preference is on and the path is classed as video. Otherwise
     * it returns false and adds nothing.
     */
    public static boolean tryOpenInternal(FragmentHostActivity hostActivity, String path) {
        if (AppPrefs.prefs.getBoolean("use_internal_video_player", false) && FileCategoryResolver.categoryOf(path) == FileCategoryResolver.Video) {
            Bundle args = new Bundle();
            args.putString("path", path);
            hostActivity.addFragmentToContainer(new VideoPlayerFragment(), args, 4);
            return true;
        }
        return false;
    }

    @Override
    public final String getTagName() {
        return TAG;
    }
}
