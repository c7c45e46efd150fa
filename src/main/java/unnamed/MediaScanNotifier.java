/*
 * Listens for core file events 5 and 6, where 6 marks a removal. When the update_gallery
 * preference is on (default true), it schedules a refresh one second later on the app handler for
 * music, photo and video paths. content: paths are first resolved through the storage roots, and
 * ones that cannot be resolved are dropped.
 */
package unnamed;

import android.os.Handler;

public final class MediaScanNotifier implements CoreEventListener {
  public static final ServiceLocator2 queue = new ServiceLocator2(MediaScanProvider.INSTANCE);

  /** Follows the core's file events from now on (BaseApplication starts it once). */
  public final void start() {
    Analytics.getInstance().addObserver(this, 5, 6);
  }

  @Override
  public final void onMediaEvent(int event, Object... args) {
    if (event == 5 || event == 6) {
      String path;
      // A first argument that is not a String ends handling without effect.
      if (args[0] instanceof String) {
        path = (String) args[0];
      } else {
        path = null;
      }
      if (path == null) {
        return;
      }

      boolean isRemove = event == 6;

      if (AppPrefs.prefs.getBoolean("update_gallery", true)) {
        if (path.startsWith("content:/")) {
          path = PathResolver.resolve(path, StorageManager.getInstance().storages);
          if (path == null) {
            return;
          }
        }

        SyncFileType type = SyncFileType.fromPath(path);
        if (type == SyncFileType.Music || type == SyncFileType.Photo || type == SyncFileType.Video) {
          AppHolder holder = AppHolder.instance;
          if (holder != null) {
            // holder.handler is a Handler instance
            ((Handler) holder.handler).postDelayed(new DelayedTask(2, path, isRemove), 1000L);
          } else {
            throw null;
          }
        }
      }
    }
  }
}
