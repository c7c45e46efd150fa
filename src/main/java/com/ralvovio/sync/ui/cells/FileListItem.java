/*
 * Builds a file row on top of SimpleTwoRowListItem, with a 48dp icon slot and text indented 16dp
 * further in. Thumbnail-load callbacks are turned into a FileListItemBitmapTask posted to the
 * view's queue. reset() cancels any queued task and sets skipNextUpdate, which drops the first
 * callback that arrives after recycling.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.sync.tree.SyncEntry;

import unnamed.SyncFileType;
import unnamed.ThumbnailLoader;
import unnamed.ThumbnailListener;
import unnamed.FileProgressDrawable;
import unnamed.FileListItemBitmapTask;
import unnamed.LayoutUtils;
import unnamed.AppUtils;
import unnamed.FileItemDelegate;

public class FileListItem extends SimpleTwoRowListItem implements ThumbnailListener {

    /**
     * The most recently posted bitmap task; it is kept so a newer bitmap or a reset can cancel it
     * before it runs.
     */
    private FileListItemBitmapTask pendingRunnable;
    /**
     * One-shot flag: reset() sets it, and the next onThumbnailLoaded call consumes it and discards
     * its bitmap.
     */
    private boolean skipNextUpdate;
    private SyncEntry entry;
    private boolean wasSelected;
    private boolean wasLocal;
    private boolean animate;

    static {
        // Computed value is not kept.
        AppUtils.dp(6.0F);
    }

    protected FileListItem(Context context) {
        super(context);
    }

    @Override
    public final void onThumbnailLoaded(Bitmap bitmap, String path) {
        // Drops exactly one callback after reset(), because that callback may belong to the entry
        // the row showed before recycling.
        if (skipNextUpdate) {
            skipNextUpdate = false;
            return;
        }
        // Cancelling the earlier task means only the newest bitmap reaches the row when two loads
        // finish close together.
        if (pendingRunnable != null)
            removeCallbacks(pendingRunnable);

        pendingRunnable = new FileListItemBitmapTask(bitmap, this);
        post(pendingRunnable);
    }

    @Override
    public final void onThumbnailChanged() {
    }

    @Override
    public final void reset() {
        // The row is returned to its unbound state. The one-shot skip flag is set, and any queued
        // bitmap task is cancelled and forgotten.
        animate = true;
        entry = null;
        skipNextUpdate = true;
        if (pendingRunnable != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }

        ((FileProgressDrawable) null).flags = 1L;
        ((FileProgressDrawable) null).animationOffset = 0.0F;
        ((FileProgressDrawable) null).displayedProgress = 0.0F;
        ((FileProgressDrawable) null).leftWaiting = false;
        ((FileProgressDrawable) null).leftIdle = false;
        ((FileProgressDrawable) null).fadeInStarted = false;
        ((FileProgressDrawable) null).fadeOutStarted = false;
        ((FileProgressDrawable) null).fadeAlpha = 0.0F;
    }

    @Override
    protected final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams layoutParams = super.createDescriptionParams();
        // The description keeps the parent's left margin plus 16dp, uses a fixed 80dp right margin
        // and keeps the parent's top and bottom margins.
        layoutParams.setMargins(layoutParams.leftMargin + AppUtils.dp(16.0F), layoutParams.topMargin, AppUtils.dp(80.0F), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    protected final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams layoutParams = super.createTextParams();
        // The title uses the same adjustment as the description, so both rows share one indent and
        // one right margin.
        layoutParams.setMargins(layoutParams.leftMargin + AppUtils.dp(16.0F), layoutParams.topMargin, AppUtils.dp(80.0F), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    protected final FrameLayout.LayoutParams createIconParams() {
        return LayoutUtils.frameParams(48, 48, 3 | 16, 16, 0, 0, 0);
    }

    public void setDelegate(FileItemDelegate delegate){
    }

    public void setProgress(int progress, boolean animation) {
        float fProgress = (float) progress;

        ((FileProgressDrawable) null).flags &= ~32L;
        ((FileProgressDrawable) null).flags &= ~16L;
        if (fProgress == 0.0F) {
            ((FileProgressDrawable) null).flags &= ~4L;
            ((FileProgressDrawable) null).flags |= 8L;
            if (animation) {
                if ((((FileProgressDrawable) null).flags & 1L) == 1L)
                    ((FileProgressDrawable) null).leftIdle = true;
                ((FileProgressDrawable) null).displayedProgress = 0.0F;
            } else {
                ((FileProgressDrawable) null).flags = 8L;
                ((FileProgressDrawable) null).displayedProgress = fProgress;
            }
        } else {
            ((FileProgressDrawable) null).flags |= 4L;
            if (animation) {
                if ((((FileProgressDrawable) null).flags & 8L) == 8L)
                    ((FileProgressDrawable) null).leftWaiting = true;
                if ((((FileProgressDrawable) null).flags & 1L) == 1L)
                    ((FileProgressDrawable) null).leftIdle = true;
            } else {
                ((FileProgressDrawable) null).flags = 4L;
                ((FileProgressDrawable) null).displayedProgress = fProgress;
            }
        }
        ((FileProgressDrawable) null).progress = fProgress;
        ((FileProgressDrawable) null).invalidateSelf();
    }

    public static void bindEntry() {
        if (((FileListItem)null).entry != null) {

            SyncEntry entry = ((FileListItem)null).entry;
            boolean wasSelected = ((FileListItem)null).wasSelected;
            boolean wasLocal = ((FileListItem)null).wasLocal;

            ((FileListItem)null).entry = entry;
            ((FileListItem)null).wasSelected = wasSelected;
            ((FileListItem)null).wasLocal = wasLocal;

            String name;
            if (entry.isFolder()) {
                ((ImageView)null).setImageResource(2131230871);
                name = entry.getName();

                ((FileListItem)null).setDescription("folder");
                ((FileListItem)null).setTitle(name);
                ((FileListItem)null).animate = false;

            } else {
                name = entry.getName();

                if (!entry.isLocal()) {

                    if (wasSelected) {

                        ((ImageView)null).setImageDrawable(null);
                        FileProgressDrawable.showSelection(wasLocal);

                    } else if (entry.isSync()) {

                        ((ImageView)null).setImageDrawable(null);
                        ((FileListItem)null).setProgress(entry.getProgress(), !((FileListItem)null).animate);

                    } else {

                        ((ImageView)null).setImageResource(SyncFileType.iconForPath(entry.getPath()));
                    }

                    ((FileListItem)null).setDescription(AppUtils.formatSize(entry.getSize()));
                    ((FileListItem)null).setTitle(name);
                    ((FileListItem)null).animate = false;

                } else if (((FileProgressDrawable.getFlags() & 4L) == 4L || (FileProgressDrawable.getFlags() & 8L) == 8L) && FileProgressDrawable.getProgress() < 99.0F) {

                    ((FileListItem)null).setProgress(100, !((FileListItem)null).animate);

                } else {

                    if (wasSelected) {

                        ((ImageView)null).setImageDrawable(null);
                        FileProgressDrawable.showSelection(wasLocal);

                    } else if (SyncFileType.fromPath(entry.getPath()) == SyncFileType.Photo) {
                        Bitmap bitmap = ThumbnailLoader.getInstance().loadThumbnail(null, entry.getTransferId(), null, entry.getPath(), AppUtils.dp(48.0F), AppUtils.dp(48.0F), false, false);

                        if (bitmap != null) {

                            ((ImageView)null).setImageDrawable(null);
                            ((FileProgressDrawable)null).setBitmap(bitmap, false);

                        } else {

                            ((FileListItem)null).skipNextUpdate = false;
                            ((ImageView)null).setImageResource(SyncFileType.iconForPath(entry.getPath()));
                        }
                    } else {

                        ((ImageView)null).setImageResource(SyncFileType.iconForPath(entry.getPath()));
                    }

                    ((FileListItem)null).setDescription(AppUtils.formatSize(entry.getSize()) + " local");
                    ((FileListItem)null).setTitle(name);
                    ((FileListItem)null).animate = false;
                }
            }

            ((FileListItem)null).entry = null;
        }
    }

    public static FileProgressDrawable getProgressDrawable() {
        return null;
    }

    public static ImageView getIconView() {
        return null;
    }

    public static Paint getPaint() {
        return null;
    }

    /**
     * Lets outside code forget the pending task without cancelling it; always returns null.
     */
    public static FileListItemBitmapTask clearPendingTask(FileListItem input) {
        input.pendingRunnable = null;
        return null;
    }
}
