/*
 * Loads one file thumbnail off the UI path and reports it to a list cell. The caller fills the
 * public fields before run. A content tree URI in sourcePath is first mapped to a filesystem path.
 * The thumbnail cache is then checked under fileId and that path. On a miss, a bitmap is created
 * at width by height and stored back into the cache. The cell gets either onThumbnailLoaded with
 * the bitmap and its tag, or updateFileIcon when no usable bitmap results.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;

public final class ThumbnailLoader implements Runnable
{
  public String sourcePath;
  public ThumbnailCache thumbnailCache;
  public ThumbnailCallback cell;
  public long fileId;
  public String cellTag;
  public int height;
  public int width;
  public String realPath;
  public boolean skipCache;
  @Override
  public final void run()
  {
    ThumbnailCallback cell = this.cell;
    Bitmap bitmap;
    // The tag is captured before work starts and passed back with the bitmap, so the cell receives
    // the tag it had when the load began.
    String tag = this.cellTag;
    try
    {
      // realPath starts as the source path and is only replaced for content URIs, so plain paths
      // are used as given.
      this.realPath = this.sourcePath;
      if (this.sourcePath.startsWith("content:/"))
      {
        this.realPath = StorageUtils.getPathFromTreeUri(this.sourcePath, StorageManager.getInstance().storages);
      }
      // A non-null hit is delivered at once, and the early return skips both regeneration and
      // re-caching.
      bitmap = thumbnailCache.getBitmapMaybeDisk(fileId, realPath, !skipCache);
      if (bitmap != null)
      {
        // A null cell still lets the cache lookup and creation run, but nothing is reported.
        if (cell != null)
        {
          ((FileListItemOld) cell).onThumbnailLoaded(tag, bitmap);
        }
        return;
      }
      // Generation happens only on a cache miss, at the requested width and height.
      bitmap = BitmapUtils.createThumbnail(width, height, realPath);
      if (bitmap == null)
      {
        if (cell != null)
        {
          new Exception("Cannot get thumbnail from source " + sourcePath + " realPath " + realPath);
          ((FileListItemOld) cell).updateFileIcon();
        }
      }
      else
      {
        thumbnailCache.putBitmapMaybeDisk(fileId, realPath, bitmap, skipCache);
        if (cell != null)
        {
          // A bitmap recycled before delivery cannot be drawn, so the cell falls back to its file
          // icon.
          if (bitmap.isRecycled())
          {
            new Exception("Thumbnail is recycled source " + sourcePath + " realPath " + realPath);
            ((FileListItemOld) cell).updateFileIcon();
          }
          else
          {
            ((FileListItemOld) cell).onThumbnailLoaded(tag, bitmap);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including a null sourcePath or an unresolvable URI, is printed and the cell
      // falls back to its file icon.
      e.printStackTrace();
      if (cell != null)
      {
        ((FileListItemOld) cell).updateFileIcon();
      }
    }
  }
}
