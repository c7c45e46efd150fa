/*
 * Static helpers that each forward one call to a platform object, with no checks of their own. The
 * window-insets helpers work on a builder made from existing insets and replace one kind of inset
 * each. The foreground helpers start a SyncService in the foreground with a notification. None of
 * them checks the SDK level, so callers must reach them only on releases that have these platform
 * methods.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import com.ralvovio.syncbase.SyncService;

public abstract class ApiCompat {

  /**
   * The builder starts with every inset of the given WindowInsets; the set* helpers below then
   * replace one inset kind each before the caller builds.
   */
  public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets windowInsets) {
    return new WindowInsets.Builder(windowInsets);
  }

  public static MediaSession createMediaSession(Context context, String tag, Bundle bundle) {
    return new MediaSession(context, tag, bundle);
  }

  public static void setMandatoryGestureInsets(WindowInsets.Builder builder,
                                        Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }

  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }

  public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setStableInsets(insets);
  }

  public static void setSystemWindowInsets(WindowInsets.Builder
                                               builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static void setTappableElementInsets(WindowInsets.Builder builder,
                                       Insets insets) {
    builder.setTappableElementInsets(insets);
  }

  public static void setTransitionVisibility(int visibility, View view) {
    view.setTransitionVisibility(visibility);
  }

  /**
   * The Default variants fix the id at 3586, and the WithType variants take the id from the
   * caller. In both pairs, the plain method passes 1 as the third argument and the Mask method
   * passes 0x40000000.
   */
  public static void startForegroundDefault(SyncService service, Notification notification) {
    service.startForeground(3586, notification, 1);
  }

  public static void startForegroundDefaultMask(SyncService service, Notification notification) {
    service.startForeground(3586, notification, 0x40000000);
  }

  public static void startForegroundWithType(SyncService service, int id, Notification notification) {
    service.startForeground(id, notification,
        1);
  }

  public static void startForegroundWithTypeMask(SyncService service, int id, Notification notification) {
    service.startForeground(id, notification, 0x40000000);
  }
}
