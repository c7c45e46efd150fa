/*
 * Builds a file or folder row with a clickable thumbnail, an info button, a thin progress bar and
 * a small status icon. bind() stores its arguments and fills every view from the entry. It chooses
 * the background, thumbnail or type icon, progress state, details text, title and status icon.
 * Asynchronous thumbnail callbacks are checked against the bound entry's path and a one-shot skip
 * flag, then posted as tasks. A bitmap-loaded callback posts FileListItemOldBitmapTask, and a
 * thumbnail-changed callback posts FileListItemOldRefreshTask. refresh() re-runs bind() with the
 * stored arguments. reset() clears the binding and progress values before the row is reused.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.sync.tree.SyncEntry;
import com.ralvovio.sync.ui.common.SyncImageView;

import java.io.File;
import java.util.Locale;

import unnamed.SyncFileType;
import unnamed.EntryType;
import unnamed.ThumbnailLoader;
import unnamed.ThumbnailListener;
import unnamed.FileInfoClickListener;
import unnamed.FileThumbnailClickListener;
import unnamed.FileListItemOldDelegate;
import unnamed.FileProgressLineDrawable;
import unnamed.FileListItemOldRefreshTask;
import unnamed.FileListItemOldBitmapTask;
import unnamed.LayoutUtils;
import unnamed.AppUtils;
import unnamed.InputBinder;

public class FileListItemOld extends SimpleTwoRowListItem implements ThumbnailListener {

    public static Paint sharedPaint;
    public SyncImageView thumbnail;
    private FrameLayout thumbnailContainer;
    private SyncImageView statusIcon;
    private View progressBar;
    private FileProgressLineDrawable progressDrawable;
    private ImageView infoButton;
    private boolean highlighted = false;
    private boolean dimmed = false;
    private boolean searchMode = false;
    private boolean active = false;
    /**
     * Set when a thumbnail bitmap has been shown. reset() clears it, and bind() or
     * markBitmapLoaded sets it.
     */
    public boolean bitmapLoaded = false;
    public boolean localMode = false;
    public SyncEntry entry = null;
    /**
     * position and the flags above are kept only so refresh() can call bind() again with the same
     * arguments.
     */
    private int position = 0;
    private FileListItemOldBitmapTask pendingBitmapTask = null;
    private FileListItemOldRefreshTask pendingUpdateTask = null;
    /**
     * While true, the next thumbnail callback is ignored and the flag clears. reset() sets it and
     * bind() clears it for media entries.
     */
    public boolean skipNextBitmap = false;
    /**
     * True from reset() until the end of the next bind(). While true, bind() passes false as
     * setProgress's animation argument.
     */
    private boolean recycled = false;
    private FileListItemOldDelegate delegate;

    static {
        // Computed value is not kept.
        AppUtils.dp(6.0F);
    }

    public FileListItemOld(Context context, boolean multiline, boolean localMode) {
        super(context);

        this.localMode = localMode;
        // The -2 height lets the row grow with multiline titles, and the 72dp minimum keeps
        // single-line rows at a fixed height.
        setLayoutParams(LayoutUtils.listItemParams(-2));
        setMinimumHeight(AppUtils.dp(72.0F));
        titleView.setSingleLine(!multiline);
        infoButton = new ImageView(getContext());
        infoButton.setId(2131296382);
        infoButton.setScaleType(ImageView.ScaleType.CENTER);
        infoButton.setBackgroundResource(2131231220);
        infoButton.setClickable(true);
        infoButton.setImageResource(2131230949);
        infoButton.setOnClickListener(new FileInfoClickListener(this));

        addView(infoButton, LayoutUtils.frameParams(48, 72, 21, 0, 0, 0, 0));

        thumbnailContainer = new FrameLayout(context);
        thumbnailContainer.setBackgroundResource(2131231220);
        thumbnailContainer.setClickable(true);
        thumbnailContainer.setOnClickListener(new FileThumbnailClickListener(this));

        // createIconParams() is called here during construction; the override uses no instance
        // fields, so this is valid before the fields below are set.
        addView(thumbnailContainer, createIconParams());

        thumbnail = new SyncImageView(context);
        thumbnailContainer.addView(thumbnail, LayoutUtils.sizeParams(-1, -1));

        progressBar = new View(context);
        progressBar.setVisibility(View.GONE);
        progressDrawable = new FileProgressLineDrawable(this);

        addView(progressBar, LayoutUtils.frameParams(-1, 2, 80, 16, 0, 16, 6));
        // Chooses between setBackground and the older setBackgroundDrawable, based on
        // AppUtils.canSetBackground().
        if (AppUtils.canSetBackground()) {
            progressBar.setBackground(progressDrawable);
        } else
            progressBar.setBackgroundDrawable(progressDrawable);
        // The inherited icon slot is hidden because the thumbnail container takes its place.
        iconView.setVisibility(GONE);
        statusIcon = new SyncImageView(context);
        statusIcon.setImageResource(2131230930);
        statusIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(statusIcon, LayoutUtils.frameParams(9, 9, 83, 72, 0, 0, 19));
    }

    public FileListItemOld(Context context) {
        this(context, false, false);
    }

    /**
     * Fills the whole row from the entry and the flags. Each view is assigned on every path so a
     * recycled row keeps nothing from its last entry. entry must not be null.
     */
    public final void bind(SyncEntry m_entry, int m_position, boolean m_active, boolean m_highlighted, boolean m_dimmed, boolean m_searchMode) {
        entry = m_entry;
        position = m_position;
        highlighted = m_highlighted;
        dimmed = m_dimmed;
        searchMode = m_searchMode;
        active = m_active;

        // A light fixed color is used only when the row is both highlighted and dimmed; otherwise
        // the row alternates backgrounds by position parity.
        if (highlighted && dimmed) {
            setBackgroundColor(-3355444);
        } else {
            setBackgroundResource(position % 2 == 0 ? 2131231171 : 2131231172);
        }

        String name;

        if (entry.isFolder()) {

            thumbnail.setImageResource(entry.isAutosync() ? 2131230881 : 2131230885);
            name = entry.getName();

            setContentAlpha(true);
            progressBar.setVisibility(View.GONE);
        } else {
            name = entry.getName();

            // In local mode, a local entry shows the bar only when progress is strictly between 0
            // and 100. A non-local entry shows the bar while syncing. Otherwise an active drawable
            // is driven to 100 with animation, and an inactive one has its bar hidden.
            if (localMode) {
                if (entry.isLocal()) {
                    if (entry.getProgress() > 0 && entry.getProgress() < 100) {
                        progressDrawable.setProgress(entry.getProgress(), !recycled);
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (progressDrawable.isActive()) {
                        progressDrawable.setProgress(100, true);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else if (entry.isSync()) {
                    progressDrawable.setProgress(entry.getProgress(), !recycled);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progressDrawable.isActive()) {
                    progressDrawable.setProgress(100, true);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } else if (!entry.isLocal()) {
                if (entry.isSync()) {
                    progressDrawable.setProgress(entry.getProgress(), !recycled);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } else if (progressDrawable.isActive()) {
                progressDrawable.setProgress(100, true);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            if (!entry.isLocal()) {
                int resource = entry.getSyncFileType().getIconResource();
                thumbnail.setImageResource(resource);
            }

            // Media entries request a 42dp thumbnail with this row as the listener. If the loader
            // returns a bitmap at once, it is shown directly; otherwise the type icon stands in
            // until onThumbnailLoaded fires.
            if (isMediaEntry(entry)) {
                Bitmap bitmap = ThumbnailLoader.getInstance().loadThumbnail(this, entry.getTransferId(), entry.getFullPath(), entry.getPath(), AppUtils.dp(42.0F), AppUtils.dp(42.0F), true, localMode);
                // Cleared before the result is checked so the asynchronous callback for this
                // request is accepted even after a reset().
                skipNextBitmap = false;
                if (bitmap != null) {
                    thumbnail.setImageBitmap(bitmap);
                    bitmapLoaded = true;
                } else {
                    int resource = entry.getSyncFileType().getIconResource();
                    thumbnail.setImageResource(resource);
                }
            } else {
                int resource = entry.getSyncFileType().getIconResource();
                thumbnail.setImageResource(resource);
            }

            // Files use 0.6 opacity when unavailable. Folders always use full opacity, set
            // earlier.
            setContentAlpha(entry.isAvailable());
        }

        String details;
        // Search results show the parent directory instead of size or time. For example,
        // "docs/a.txt" gives "docs", and "a.txt" has no parent, so it shows "/".
        if (searchMode && entry.getAdvancedSearchData() != null) {
            File file = new File(entry.getPath());
            details = file.getParent();
            if (details == null) {
                details = "/";
            }
        } else {
            if (entry.isFolder()) {
                if (entry.getEntryType() == EntryType.REGULAR) {
                    // A regular folder with no node info or zero children gets a fixed string.
                    // Otherwise it reads size, count and the plural word, so allCount 3 gives
                    // "<size>, 3 <plural word>". Locale.US keeps the digits Western.
                    if (entry.getNodeInfo() == null || entry.getNodeInfo().allCount == 0) {
                        details = getContext().getString(2131755295);
                    } else {
                        String itemString = getContext().getResources().getQuantityString(2131689473, entry.getNodeInfo().allCount);
                        details = String.format(Locale.US, "%s, %d %s", entry.getHumanReadableSize(), entry.getNodeInfo().allCount, itemString);
                    }
                } else {
                    details = entry.getHumanReadableTime();
                }
            } else {
                details = getContext().getString(2131755374, entry.getHumanReadableSize(), entry.getHumanReadableTime());
            }
        }

        setDescription(details);
        if (searchMode && entry.getAdvancedSearchData() != null) {
            setTitle(InputBinder.highlightMatches(name, entry.getAdvancedSearchData()));
        } else {
            setTitle(name);
        }

        // In local mode the status icon reflects a remote copy, upload progress, sync state or
        // remote presence, in that order of checks. Outside local mode only files get a status
        // icon, with local taking precedence over syncing.
        if (localMode) {
            if (entry.isLocal()) {
                if (entry.hasRemoteCopy()) {
                    statusIcon.setImageResource(2131230927);
                    setStatusIconVisible(true);
                } else {
                    if (entry.getProgress() > 0) {
                        statusIcon.setImageResource(2131230929);
                        setStatusIconVisible(true);
                    } else {
                        setStatusIconVisible(false);
                    }
                }
            } else {
                if (entry.isSync()) {
                    statusIcon.setImageResource(2131230928);
                    setStatusIconVisible(true);
                } else if (entry.hasRemoteCopy()) {
                    statusIcon.setImageResource(2131230930);
                    setStatusIconVisible(true);
                } else {
                    setStatusIconVisible(false);
                }
            }
        } else if (!entry.isFolder()) {
            if (entry.isLocal()) {
                statusIcon.setImageResource(2131230930);
                setStatusIconVisible(true);
            } else if (entry.isSync()) {
                statusIcon.setImageResource(2131230940);
                setStatusIconVisible(true);
            } else {
                setStatusIconVisible(false);
            }
        } else {
            setStatusIconVisible(false);
        }

        // From here on, later binds of the same entry pass true as the animation argument to
        // setProgress.
        recycled = false;
    }

    private void setContentAlpha(boolean available) {
        float value = available ? 1.0F : 0.6F;
        thumbnail.setAlpha(value);
        titleView.setAlpha(value);
        descriptionView.setAlpha(value);
        infoButton.setAlpha(value);
        statusIcon.setAlpha(value);
    }

    /**
     * Callbacks are ignored when the row is unbound, or when the bitmap is for a path other than
     * the bound entry. The second check discards results for an entry shown before recycling.
     */
    @Override
    public final void onThumbnailLoaded(Bitmap bitmap, String bitmapFilename) {
        if (entry == null) {
            return;
        }

        if (!entry.getPath().equals(bitmapFilename)) {
            return;
        }

        if (skipNextBitmap) {
            skipNextBitmap = false;
            return;
        }

        // A newer bitmap replaces a still-queued one, so only the latest result is applied.
        if (pendingBitmapTask != null)
            removeCallbacks(pendingBitmapTask);

        pendingBitmapTask = new FileListItemOldBitmapTask(bitmap, this);
        post(pendingBitmapTask);
    }

    /**
     * Unlike onThumbnailLoaded, this callback does no path check. It posts a refresh task carrying
     * the entry that is bound when the callback arrives.
     */
    @Override
    public final void onThumbnailChanged() {
        if (entry == null)
            return;

        if (skipNextBitmap) {
            skipNextBitmap = false;
            return;
        }

        if (pendingUpdateTask != null) {
            removeCallbacks(pendingUpdateTask);
        }

        pendingUpdateTask = new FileListItemOldRefreshTask(this, entry);
        post(pendingUpdateTask);
    }

    /**
     * Marks the row recycled, unbinds it, clears the loaded flag and zeroes the progress
     * drawable's values. It also sets skipNextBitmap and cancels only the pending bitmap task.
     */
    @Override
    public final void reset() {
        recycled = true;
        entry = null;
        bitmapLoaded = false;
        progressDrawable.lastProgress = -1.0F;
        progressDrawable.progress = 0;
        progressDrawable.targetProgress = 0;
        skipNextBitmap = true;

        if (pendingBitmapTask != null) {
            removeCallbacks(pendingBitmapTask);
            pendingBitmapTask = null;
        }
    }

    @Override
    protected final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams layoutParams = super.createDescriptionParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, AppUtils.dp(48.0F), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    protected final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams layoutParams = super.createTextParams();
        // The extra 34dp bottom margin on the title, with a 48dp right margin, matches the layout
        // that setInfoActionVisibility rebuilds.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, AppUtils.dp(48.0F), layoutParams.bottomMargin + AppUtils.dp(34.0F));
        return layoutParams;
    }

    public void setDelegate(FileListItemOldDelegate delegate){
        this.delegate = delegate;
    }

    @Override
    protected final FrameLayout.LayoutParams createIconParams() {
        return LayoutUtils.frameParams(42, 42, 3 | 16, 16, 0, 0, 0);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout. The description shifts 14dp right only while
     * the icon shows.
     */
    private void setStatusIconVisible(boolean status) {
        statusIcon.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        descriptionView.setTranslationX(status ? (float) AppUtils.dp(14.0F) : 0);
    }

    /**
     * Rebuilds the title and description params from the parent's defaults. They get the same
     * values as the create overrides, except that the right margin drops to 16dp when the info
     * button is GONE.
     */
    public void setInfoActionVisibility(boolean status) {
        infoButton.setVisibility(status ? View.VISIBLE : View.GONE);

        FrameLayout.LayoutParams layoutParams = super.createTextParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, status ?
                AppUtils.dp(48.0F) : AppUtils.dp(16.0F), layoutParams.bottomMargin + AppUtils.dp(34.0F));
        titleView.setLayoutParams(layoutParams);

        layoutParams = super.createDescriptionParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, infoButton.getVisibility() == View.VISIBLE ?
                AppUtils.dp(48.0F) : AppUtils.dp(16.0F), layoutParams.bottomMargin);
        descriptionView.setLayoutParams(layoutParams);
    }

    /**
     * Only local entries, or any entry in local mode, can count as media, and only Photo and Video
     * types qualify.
     */
    public final boolean isMediaEntry(SyncEntry entry) {
        if (entry.isLocal() || localMode) {
            SyncFileType resource = entry.getSyncFileType();
            return resource == SyncFileType.Photo || resource == SyncFileType.Video;
        }
        return false;
    }

    /**
     * Rebinds with the arguments stored by the last bind(). It does nothing after reset(), because
     * entry is then null.
     */
    public static void refresh(FileListItemOld input) {
        if (input.entry != null) {
            input.bind(input.entry, input.position, input.active, input.highlighted, input.dimmed, input.searchMode);
        }
    }

    public static FileListItemOldDelegate getDelegate(FileListItemOld invoker) {
        return invoker.delegate;
    }

    public static ImageView getInfoButton(FileListItemOld input) {
        return input.infoButton;
    }

    public static SyncImageView getThumbnail(FileListItemOld input) {
        return input.thumbnail;
    }

    /**
     * Static mutators that let outside code forget the pending bitmap task or mark the bitmap as
     * loaded; their return values are constants.
     */
    public static FileListItemOldBitmapTask clearPendingBitmapTask(FileListItemOld input) {
        input.pendingBitmapTask = null;
        return null;
    }

    public static boolean markBitmapLoaded(FileListItemOld input) {
        input.bitmapLoaded = true;
        return true;
    }
}
