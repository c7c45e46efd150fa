/*
 * Runs one of many unrelated jobs on a single target object, with the job chosen by kind. Each
 * case casts target to the type it needs, so a kind paired with the wrong target throws
 * ClassCastException when run. Kinds 0 to 27 have their own cases, and any other kind treats the
 * target as a TaskHolder. The jobs include recreating an activity, loading emoji font metadata,
 * dispatching lifecycle events, scrolling, and returning dialog results.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.HandlerCompat;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ralvovio.syncbase.BreadcrumbsView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingRunnable implements Runnable {
   public final Object target;
   /**
    * Selects the case in run() and is fixed at construction.
    */
   public final int kind;

   public DispatchingRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         Activity activity = (Activity)this.target;
         // A finishing activity is left alone, and nothing is recreated.
         if (!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 28 the platform recreate() is used directly; older levels try the
            // reflective path first.
            if (sdkInt >= 28) {
               Class activityThreadClass = RecreateHelper.activityThreadClass;
               activity.recreate();
            } else {
               Class activityThreadClass = RecreateHelper.activityThreadClass;
               // On API 26 and 27 the relaunch method must be present, since those levels call it
               // instead of recreate().
               boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
               Method relaunchMethod = RecreateHelper.relaunchMethod;
               // Any missing piece of the reflective path falls back to a plain recreate()
               reflectivePath:
               if ((!needsRelaunch || relaunchMethod != null) && (RecreateHelper.primaryMethod != null || RecreateHelper.fallbackMethod != null)) {
                  try {
                     // Without the activity's token or its activity thread object there is nothing
                     // to pass, so either null drops to the plain recreate() below.
                     Object token = RecreateHelper.tokenField.get(activity);
                     if (token == null) {
                        break reflectivePath;
                     }

                     Object activityThread = RecreateHelper.clientField.get(activity);
                     if (activityThread == null) {
                        break reflectivePath;
                     }

                     Application application = activity.getApplication();
                     RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                     // The callbacks are registered, and DispatchTask2 kind 2 is posted, before
                     // the recreate begins. The follow-up post sits in finally, so it is queued
                     // even when recreate or invoke throws.
                     application.registerActivityLifecycleCallbacks(callbacks);
                     Handler recreateHandler = RecreateHelper.handler;
                     DispatchTask2 dispatchRunnable = new DispatchTask2(2, callbacks, token);
                     recreateHandler.post(dispatchRunnable);

                     try {
                        if (sdkInt != 26 && sdkInt != 27) {
                           activity.recreate();
                        } else {
                           // On 26 and 27 the relaunch is invoked reflectively on the activity
                           // thread, with the token and fixed arguments, in place of recreate().
                           relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                        }
                     } finally {
                        recreateHandler.post(new DispatchTask2(3, (Object)application, callbacks));
                     }

                     // Returning here skips the fallback. A Throwable from any reflective step
                     // instead reaches the empty catch and then the plain recreate() below.
                     return;
                  } catch (Throwable ignored) {
                  }
               }

               activity.recreate();
            }
         }
         break;
      }
      case 1: {
         AddFolderDialogFragment dialog = (AddFolderDialogFragment)this.target;
         Intrinsics.checkNotNullParameter(dialog, "this$0");
         // -1 is Activity.RESULT_OK, so the dialog reports success with no data.
         dialog.setResult(-1, null);
         break;
      }
      case 2: {
         MediaCodec codec = (MediaCodec)this.target;
         codec.start();
         break;
      }
      case 3: {
         int scrollDelay = BreadcrumbsView.scrollDelay;
         BreadcrumbsView breadcrumbs = (BreadcrumbsView)this.target;
         Intrinsics.checkNotNullParameter(breadcrumbs, "this$0");
         HorizontalScrollView scrollView = breadcrumbs.scrollView;
         if (scrollView != null) {
            // 66 is View.FOCUS_RIGHT, so the breadcrumb strip scrolls to its right end. An
            // uninitialized scrollView instead throws through the Kotlin lateinit helper.
            scrollView.fullScroll(66);
            break;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
         }
      }
      case 4: {
         CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
         // The keyline refresh is private in the library: a new layout pass of the carousel
         // recomputes it for the new size.
         layoutManager.requestLayout();
         break;
      }
      case 5: {
         SheetHolder sheet = (SheetHolder)this.target;
         sheet.setExpanded(true);
         break;
      }
      case 6: {
         ActionHolder holder = (ActionHolder)this.target;
         // This is one-shot: the action is cleared after it runs, so a second run does nothing. If
         // the action throws, the field keeps it.
         Runnable action = holder.action;
         if (action != null) {
            action.run();
            holder.action = (Runnable)null;
         }
         break;
      }
      case 7:
         DialogHolder.dismissSafely((DialogHolder)this.target);
         break;
      case 8: {
         ValueHolder holder = (ValueHolder)this.target;
         Object value = holder.value;
         // A null value is never delivered.
         if (value != null) {
            holder.deliver(value);
         }
         break;
      }
      case 9: {
         DelayedHost host = (DelayedHost)this.target;
         Intrinsics.checkNotNullParameter(host, "this$0");
         Handler handler = host.handler;
         Timeout timeout = host.timeout;
         // Removing callbacks tagged with timeout before posting a new one with the same tag
         // restarts a single 1000 ms timer. For example, three runs 400 ms apart fire it only
         // once, 1000 ms after the last run.
         handler.removeCallbacksAndMessages(timeout);
         HandlerCompat.postDelayed(handler, new ScheduledRunnable(timeout, 7), timeout, 1000L);
         break;
      }
      case 10: {
         PendingRemoval removal = (PendingRemoval)this.target;
         // The removed flag makes this idempotent: a second run neither releases the session again
         // nor touches the owner's list.
         if (!removal.removed) {
            // The session is exoplayer's DrmSession: its release takes the event dispatcher.
            DrmSession session = removal.session;
            if (session != null) {
               session.release(removal.listener);
            }

            removal.owner.pendingRemovals.remove(removal);
            removal.removed = true;
         }
         break;
      }
      case 11: {
         // A listener told of an event without arguments (the name Dispatcher is the backup
         // header's delegate now).
         EventListener dispatcher = (EventListener)this.target;
         dispatcher.onEvent((Object)null);
         break;
      }
      case 12: {
         // The devices screen after a reload: its adapter takes the new list and redraws.
         DevicesFragment updater = (DevicesFragment)this.target;
         DeviceListAdapter form = updater.adapter;
         // The list is assigned before notifyDataSetChanged, so the redraw reads the new devices.
         form.devices = updater.devices;
         form.notifyDataSetChanged();
         break;
      }
      case 13: {
         PopupHolder holder = (PopupHolder)this.target;
         boolean popupShowing = holder.popup.isPopupShowing();
         // updateState runs before showing is overwritten, so during that call the field still
         // holds the previous value.
         holder.updateState(popupShowing);
         holder.showing = popupShowing;
         break;
      }
      case 14: {
         SettingsFragment fragment = (SettingsFragment)this.target;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.setResult(-1, null);
         break;
      }
      case 15: {
         FontRequestLoader loader = (FontRequestLoader)this.target;
         synchronized(loader.lock) {
            // If callback is already null when the task starts, no font is fetched at all.
            if (loader.callback == null) {
               return;
            }
         }

         try {
            FontsContractCompat.FontInfo fonts = loader.fetchFonts();
            int statusCode = fonts.getResultCode();
            if (statusCode == 2) {
               synchronized(loader.lock) {
               }
            }

            // Any non-zero status, including 2, ends in onFailed through the catch below.
            if (statusCode != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }

            MetadataRepo metadata;
            try {
               // The trace sections pair up through the finally blocks, so each beginSection is
               // ended even when buildTypeface, mmap or MetadataRepo.create throws.
               TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               Context context = loader.context;
               FontsContractCompat.FontInfo[] fontResults = new FontsContractCompat.FontInfo[]{fonts};
               Typeface emojiTypeface = FontsContractCompat.buildTypeface(context, null, fontResults);
               ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, fonts.getUri());
               if (buffer != null && emojiTypeface != null) {
                  try {
                     TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                     metadata = MetadataRepo.create(emojiTypeface, buffer);
                  } finally {
                     TraceCompat.endSection();
                  }
               } else {
                  // A missing mapped buffer or typeface becomes an exception, which the outer
                  // catch turns into onFailed.
                  throw new RuntimeException("Unable to open file.");
               }
            } finally {
               TraceCompat.endSection();
            }

            synchronized(loader.lock) {
               // The callback is read again under the lock rather than kept from the first check.
               // If it is null by now, the loaded metadata is dropped.
               EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
               if (callback != null) {
                  callback.onLoaded(metadata);
               }
            }

            // finish() runs after either outcome. If onLoaded itself throws, the catch still calls
            // onFailed and then finish().
            loader.finish();
         } catch (Throwable error) {
            synchronized(loader.lock) {
               EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
               if (callback != null) {
                  callback.onFailed(error);
               }
            }

            loader.finish();
         }
         break;
      }
      case 16: {
         Flusher flusher = (Flusher)this.target;
         flusher.flush();
         break;
      }
      case 17: {
         Selectable selectable = (Selectable)this.target;
         selectable.selectedIndex = -1;
         break;
      }
      case 18: {
         Refresher refreshable = (Refresher)this.target;
         refreshable.refresh();
         break;
      }
      case 19: {
         SelectionRequest holder = (SelectionRequest)this.target;
         SelectionHandler handler = holder.handler;
         if (handler != null) {
            handler.select(holder.item, holder.view, true);
         }
         break;
      }
      case 20: {
         LifecycleHolder holder = (LifecycleHolder)this.target;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         // ON_PAUSE is sent when resumedCount is 0, and ON_STOP only when startedCount is 0 and
         // paused is set, so pause always comes first in a run. With resumedCount 0 and
         // startedCount 1, only ON_PAUSE is sent.
         if (holder.resumedCount == 0) {
            holder.paused = true;
            holder.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
         }

         if (holder.startedCount == 0 && holder.paused) {
            holder.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            holder.stopped = true;
         }
         break;
      }
      case 21: {
         SettleRunnable settleRunnable = (SettleRunnable)this.target;
         // pending is cleared first, whatever the state check below decides.
         settleRunnable.pending = false;
         SideSheetBehavior behavior = settleRunnable.behavior;
         // The drag helper and the inner state setter are private in the library: a sheet still
         // settling (state 2) is given its target state through the public setter, which settles it.
         if (behavior.getState() == 2) {
            behavior.setState(settleRunnable.targetState);
         }
         break;
      }
      case 22: {
         SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView)this.target;
         // The view's surface texture and listener list are private in the library: its video
         // surface is released (the library tells its listeners itself when it is detached).
         Surface surface = surfaceView.getVideoSurface();
         if (surface != null) {
            surface.release();
         }
         break;
      }
      case 23: {
         ViewPoster poster = (ViewPoster)this.target;
         poster.post();
         break;
      }
      case 24: {
         TextInputLayout layout = (TextInputLayout)this.target;
         layout.getEditText().requestLayout();
         break;
      }
      case 25: {
         Toolbar toolbar = (Toolbar)this.target;
         // With no presenter there is no expanded action view to collapse (the library checks).
         toolbar.collapseActionView();
         break;
      }
      case 26: {
         // Crashlytics' own write of a changed user id is private: the metadata's public setter
         // schedules that write whenever the id changes (the same id again needs none).
         UserMetadata metadata = (UserMetadata)this.target;
         metadata.setUserId(metadata.getUserId());
         break;
      }
      case 27: {
         FileQuery query = (FileQuery)this.target;
         Intrinsics.checkNotNullParameter(query, "$this_$receiver");
         // The scanned folder link (scheme://KEY?n=NAME): its key and folder name are the result.
         android.net.Uri link = android.net.Uri.parse(query.scanResult);
         android.os.Bundle data = new android.os.Bundle();
         data.putString("secret", link.getHost());
         data.putString("folder_name", link.getQueryParameter("n"));
         // -1 is Activity.RESULT_OK, and the result carries the two extracted strings.
         query.setResult(-1, data);
         break;
      }
      default: {
         TaskHolder holder = (TaskHolder)this.target;
         // getClass() only forces a NullPointerException on a null holder before the task is
         // built.
         holder.getClass();
         // The new TaskRunnable gets kind 29 and the holder, and it goes to the holder's scheduler
         // rather than running here.
         TaskRunnable task = new TaskRunnable(holder, 29);
         holder.scheduler.schedule(task);
      }
      }

   }
}
