/*
 * File browser row that shows a SyncEntry with a type icon or thumbnail, a thin progress bar, a
 * status badge and an info button. bind() sets background, icon, progress, description, title and
 * badge from the entry's folder, local, sync and backup-mode flags, then clears firstBind so later
 * binds animate progress. Thumbnails arrive later through onThumbnailLoaded, which checks the
 * entry path and posts a ThumbnailApplier to the view. reset() clears the entry, progress and any
 * pending applier before reuse, and clicks on the info button and icon wrapper go to
 * FileItemClickListener instances tagged 0 and 1.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncImageView;
import com.ralvovio.synccore.SyncEntry;

import java.io.File;
import java.util.Locale;

import unnamed.FileItemClickListener;
import unnamed.FileItemDelegate;
import unnamed.FileCategoryResolver;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.AnimatedProgressDrawable;
import unnamed.ThumbnailApplier;
import unnamed.ThumbnailCallback;
import unnamed.ThumbnailLoader2;

/**
 * Implements ThumbnailCallback so the thumbnail loader can hand bitmaps back through
 * onThumbnailLoaded.
 */
public class FileListItemOld extends SimpleTwoRowListItem implements ThumbnailCallback {
    /**
     * Fixed at construction; switches bind and canShowThumbnail to their backup-mode rules for
     * progress, thumbnails and badges.
     */
    public final boolean backupMode;
    public final View progressView;
    public final SyncImageView iconView;
    public final SyncImageView statusIcon;
    public final ImageView infoButton;
    public final AnimatedProgressDrawable progressDrawable;
    public FileItemDelegate delegate;
    public static Paint sharedPaint;
    public boolean selected = false;
    public boolean highlighted = false;
    public boolean focused = false;
    public boolean showDescription = false;
    public boolean iconLoaded = false;
    public SyncEntry entry = null;
    public int position = 0;
    /**
     * Applier posted for the latest thumbnail, kept so a newer thumbnail or reset can remove it
     * before it runs.
     */
    public ThumbnailApplier pendingThumbnailTask = null;
    /**
     * Set by reset so one late callback after reuse is dropped; bind clears it as soon as it
     * requests a thumbnail itself.
     */
    public boolean skipNextThumbnail = false;
    /**
     * True until the first bind after construction or reset; progress is then set without
     * animation so the bar jumps straight to the new entry's value.
     */
    public boolean firstBind = true;

    public FileListItemOld(Context context, boolean isMultiLine, boolean isBackupMode) {
        super(context);
        this.backupMode = isBackupMode;

        setLayoutParams(LayoutParamsFactory.createListItem(-2));
        setMinimumHeight(FormatUtils.dp(72));
        // Multi-line rows let the title wrap, while the 72dp minimum keeps single-line rows the
        // same height.
        title.setSingleLine(!isMultiLine);

        infoButton = new ImageView(getContext());
        infoButton.setId(R.id.file_info);
        infoButton.setScaleType(ImageView.ScaleType.CENTER);
        infoButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        infoButton.setClickable(true);
        infoButton.setImageResource(R.drawable.ic_info);
        infoButton.setOnClickListener(new FileItemClickListener(this, 0));
        addView(infoButton, LayoutParamsFactory.createMarginFrame(48, 72, 21, 0, 0, 0, 0));

        FrameLayout iconWrapper = new FrameLayout(context);
        iconWrapper.setBackgroundResource(R.drawable.selectable_background_borderless);
        iconWrapper.setClickable(true);
        iconWrapper.setOnClickListener(new FileItemClickListener(this, 1));
        // The wrapper takes this class's getIconLayoutParams, so the 42dp override sizes the
        // tappable icon area.
        addView(iconWrapper, getIconLayoutParams());

        iconView = new SyncImageView(context);
        iconWrapper.addView(iconView, LayoutParamsFactory.createFrame(-1, -1));

        progressView = new View(context);
        progressView.setVisibility(View.GONE);
        progressDrawable = new AnimatedProgressDrawable();
        addView(progressView, LayoutParamsFactory.createMarginFrame(-1, 2, 80, 16, 0, 16, 6));
        progressView.setBackground(progressDrawable);

        // The base row's icon is hidden; iconView inside the clickable wrapper takes its place.
        icon.setVisibility(View.GONE);
        statusIcon = new SyncImageView(context);
        // Starts with the check badge; bind swaps the resource to match the entry's state.
        statusIcon.setImageResource(R.drawable.ic_fi_check);
        statusIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(statusIcon, LayoutParamsFactory.createMarginFrame(9, 9, 83, 72, 0, 0, 19));
    }

    @Override
    public final FrameLayout.LayoutParams getIconLayoutParams() {
        return LayoutParamsFactory.createMarginFrame(42, 42, 19, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        // The 48dp right margin matches the info button's 48dp width so the title never runs under
        // it.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                FormatUtils.dp(48), layoutParams.bottomMargin + FormatUtils.dp(34));
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                FormatUtils.dp(48), layoutParams.bottomMargin);
        return layoutParams;
    }

    // Maps a file name to the icon of its file type.
    private static int fileIconResource(String name) {
        int iconResource;
        // Keyed on enum ordinal, so reordering FileCategoryResolver's constants changes which icon each type
        // gets.
        switch (FileCategoryResolver.categoryOf(name).ordinal()) {
            case 1:
                iconResource = R.drawable.file_image;
                break;
            case 2:
                iconResource = R.drawable.file_video;
                break;
            case 3:
                iconResource = R.drawable.file_audio;
                break;
            case 4:
            // Categories 4 and 8 share the document icon.
            case 8:
                iconResource = R.drawable.file_doc;
                break;
            case 5:
                iconResource = R.drawable.file_pdf;
                break;
            case 6:
                iconResource = R.drawable.file_code;
                break;
            case 7:
                iconResource = R.drawable.file_archive;
                break;
            case 9:
                iconResource = R.drawable.file_book;
                break;
            // Ordinal 0 and any ordinal above 9 use the generic file icon.
            default:
                iconResource = R.drawable.file_common;
                break;
        }
        return iconResource;
    }

    public final void updateFileIcon() {
        // Marked loaded before the null check, so the flag is true even when no entry is bound.
        iconLoaded = true;
        if (entry == null) return;
        iconView.setImageResource(fileIconResource(entry.getName()));
    }

    @Override
    public final void reset() {
        firstBind = true;
        entry = null;
        iconLoaded = false;
        // Progress fields are written straight to their starting values so the next entry's bar
        // does not continue from this one's.
        progressDrawable.animatedProgress = -1.0f;
        progressDrawable.currentProgress = 0;
        progressDrawable.targetProgress = 0;
        // Drops the next thumbnail callback, which may belong to the entry shown before reuse.
        skipNextThumbnail = true;
        // Removing the queued applier keeps an old bitmap from landing on the next entry.
        if (pendingThumbnailTask != null) {
            removeCallbacks(pendingThumbnailTask);
            pendingThumbnailTask = null;
        }
    }

    public final void onThumbnailLoaded(String fullPath, Bitmap thumbnail) {
        if (entry == null) return;
        // Replies for any path other than the bound entry's getPath() are ignored, so a late
        // thumbnail for an earlier entry cannot overwrite this one.
        if (!entry.getPath().equals(fullPath)) return;
        if (skipNextThumbnail) {
            skipNextThumbnail = false;
            return;
        }
        // Only the newest bitmap is applied: a still-queued applier is removed first, and posting
        // defers the image change to the view's UI thread.
        if (pendingThumbnailTask != null) removeCallbacks(pendingThumbnailTask);
        pendingThumbnailTask = new ThumbnailApplier();
        pendingThumbnailTask.bitmap = thumbnail;
        pendingThumbnailTask.item = this;
        post(pendingThumbnailTask);
    }

    public final boolean canShowThumbnail(SyncEntry entry) {
        if (entry.isFolder()) return false;
        // Folders never get thumbnails and remote files only in backup mode; of the rest, only
        // photo and video categories qualify.
        if (!entry.isLocal() && !backupMode) return false;
        FileCategoryResolver type = FileCategoryResolver.categoryOf(entry.getName());
        return type == FileCategoryResolver.Photo || type == FileCategoryResolver.Video;
    }

    public final void bind(SyncEntry entry, int position, boolean showDescription,
                     boolean selected, boolean highlighted, boolean focused) {
        this.entry = entry;
        this.position = position;
        this.selected = selected;
        this.highlighted = highlighted;
        this.focused = focused;
        this.showDescription = showDescription;

        // Selected and highlighted rows get a flat grey; others alternate two selectors by
        // position parity, e.g. position 4 uses the first and 5 the second.
        if (selected && highlighted) {
            setBackgroundColor(0xFFCCCCCC);
        } else {
            setBackgroundResource(position % 2 == 0
                    ? R.drawable.list_item_selector
                    : R.drawable.list_second_item_selector);
        }

        final String name;

        if (entry.isFolder()) {
            iconView.setImageResource(entry.isAutosync()
                    ? R.drawable.folder_rw
                    : R.drawable.folder_ss_rw);
            name = entry.getName();
            // Passing true means available, so folders are always fully opaque and never show
            // progress.
            setDimmed(true);
            progressView.setVisibility(View.GONE);
        } else {
            name = entry.getName();
            // In backup mode a local file shows the bar only while 0 < progress < 100 (40 shows,
            // 100 does not), and a syncing remote file always shows it. A bar still running when
            // the entry stops qualifying is driven to 100 with animation instead of being hidden
            // at once.
            if (backupMode) {
                if (entry.isLocal()) {
                    if (entry.getProgress() > 0 && entry.getProgress() < 100) {
                        // Animated except on the first bind after reset.
                        progressDrawable.setProgress(entry.getProgress(), !firstBind);
                        progressView.setVisibility(View.VISIBLE);
                    } else if (progressDrawable.isInProgress()) {
                        progressDrawable.setProgress(100, true);
                    } else {
                        progressView.setVisibility(View.GONE);
                    }
                } else if (entry.isSync()) {
                    progressDrawable.setProgress(entry.getProgress(), !firstBind);
                    progressView.setVisibility(View.VISIBLE);
                } else if (progressDrawable.isInProgress()) {
                    progressDrawable.setProgress(100, true);
                } else {
                    progressView.setVisibility(View.GONE);
                }
            } else if (entry.isLocal()) {
                if (progressDrawable.isInProgress()) {
                    progressDrawable.setProgress(100, true);
                } else {
                    progressView.setVisibility(View.GONE);
                }
            } else if (entry.isSync()) {
                progressDrawable.setProgress(entry.getProgress(), !firstBind);
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }

            // Remote files get the type icon here; the thumbnail branch below may then replace or
            // set it again.
            if (!entry.isLocal()) iconView.setImageResource(fileIconResource(entry.getName()));
            if (canShowThumbnail((entry))) {
                ThumbnailLoader2 loader = ThumbnailLoader2.getInstance();
                // A non-null bitmap is used at once; on null the type icon stays until the loader
                // calls onThumbnailLoaded with this row.
                Bitmap thumb = loader.loadThumbnail(this, entry.getTransferId(), entry.getFullPath(),
                        entry.getPath(), FormatUtils.dp(42), FormatUtils.dp(42), backupMode);
                // Cleared right after the request so that a skip set by reset does not drop this
                // request's own reply.
                skipNextThumbnail = false;
                if (thumb == null) {
                    iconView.setImageResource(fileIconResource(entry.getName()));
                } else {
                    // setImageBitmap also clears SyncImageView's remembered id, so a later
                    // setImageResource with the same icon is applied again.
                    iconView.setImageBitmap(thumb);
                    iconLoaded = true;
                }
            } else {
                iconView.setImageResource(fileIconResource(entry.getName()));
            }

            // Non-folders fade to 0.6 alpha when the entry is not available.
            setDimmed((entry.isAvailable()));
        }

        // A focused search hit with highlight data shows its parent directory, or "/" when the
        // path has no parent.
        if (focused && entry.getHighlightData() != null) {
            String parent = new File(entry.getPath()).getParent();
            setDescription(parent != null ? parent : "/");
        } else if (entry.isFolder()) {
            if (entry.getEntryType() == SyncEntry.EntryType.REGULAR) {
                // A regular folder with no node info or a zero count reads as empty; otherwise
                // "%s, %d %s" gives size, count and the plural word, with Locale.US keeping the
                // digits ASCII.
                if (entry.getNodeInfo() == null || entry.getNodeInfo().allCount == 0) {
                    setDescription(getContext().getString(R.string.empty));
                } else {
                    String description = String.format(Locale.US, "%s, %d %s",
                            entry.getHumanReadableSize(getContext()), entry.getNodeInfo().allCount,
                            getContext().getResources().getQuantityString(R.plurals.files_count,
                                    entry.getNodeInfo().allCount));
                    setDescription(description);
                }
            } else {
                // Non-regular folders show a time instead of size and count.
                setDescription(entry.getHumanReadableTime(getContext()));
            }
        } else {
            final String eta = entry.getHumanReadableTime(getContext());
            final String size = entry.getHumanReadableSize(getContext());
            setDescription(getContext().getString(R.string.format_size_eta, size, eta));
        }

        if (focused && entry.getHighlightData() != null) {
            setTitle(entry.getSpannedString(0xFF0097EE));
        } else {
            setTitle(name);
        }

        // Backup mode: local files show backed-up if they ever had a remote copy, else upload when
        // progress > 0; remote files show download while syncing, else check if they ever had a
        // remote copy. Otherwise folders have no badge, local files a check and syncing remote
        // files the syncing badge.
        if (backupMode) {
            if (entry.isLocal()) {
                if (entry.everHadRemoteCopy()) {
                    statusIcon.setImageResource(R.drawable.ic_fi_backedup_local);
                    setStatusVisible(true);
                } else if (entry.getProgress() > 0) {
                    statusIcon.setImageResource(R.drawable.ic_fi_backup_upload);
                    setStatusVisible(true);
                } else {
                    setStatusVisible(false);
                }
            } else {
                if (entry.isSync()) {
                    statusIcon.setImageResource(R.drawable.ic_fi_backup_download);
                    setStatusVisible(true);
                } else if (entry.everHadRemoteCopy()) {
                    statusIcon.setImageResource(R.drawable.ic_fi_check);
                    setStatusVisible(true);
                } else {
                    setStatusVisible(false);
                }
            }
        } else {
            if (entry.isFolder()) {
                setStatusVisible(false);
            } else if (entry.isLocal()) {
                statusIcon.setImageResource(R.drawable.ic_fi_check);
                setStatusVisible(true);
            } else {
                if (entry.isSync()) {
                    statusIcon.setImageResource(R.drawable.ic_fi_syncing);
                    setStatusVisible(true);
                } else {
                    setStatusVisible(false);
                }
            }
        }
        // Cleared only after every branch above has read it, so this whole bind counts as the
        // first one.
        firstBind = false;
    }

    public void setDelegate(FileItemDelegate delegate) {
        this.delegate = delegate;
    }

    public final void setDimmed(boolean available) {
        // The argument means available: true gives alpha 1, false 0.6.
        final float alpha = available ? 1.0f : 0.6f;
        iconView.setAlpha(alpha);
        title.setAlpha(alpha);
        description.setAlpha(alpha);
        infoButton.setAlpha(alpha);
        statusIcon.setAlpha(alpha);
    }

    public final void setStatusVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the badge's space, and the description shifts 14dp
        // right only while it shows.
        statusIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        description.setTranslationX(visible ? FormatUtils.dp(14) : 0.0f);
    }

    public void setInfoActionVisibility(boolean visible) {
        infoButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Rebuilt from the base params rather than this class's overrides, so the right margin
        // becomes 48dp with the info button or 16dp without.
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                FormatUtils.dp(visible ? 48 : 16), layoutParams.bottomMargin + FormatUtils.dp(34));
        title.setLayoutParams(layoutParams);

        layoutParams = super.getDescriptionLayoutParams();
        // Reads the visibility just set above, so the description margin always matches the
        // title's.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                FormatUtils.dp(infoButton.getVisibility() == View.VISIBLE ? 48 : 16), layoutParams.bottomMargin);
        description.setLayoutParams(layoutParams);
    }
}
