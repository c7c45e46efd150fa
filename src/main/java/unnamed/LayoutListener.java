package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuPopupWindow;
import androidx.core.view.ViewCompat;

import com.google.android.material.navigation.NavigationView;
import com.ralvovio.sync.ui.activity.QRActivity;

import java.util.Iterator;
import java.util.List;

/**
 * One global layout listener class for several targets; kind picks the target type and what to do.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int kind;

  public LayoutListener(final Object obj, final int i) {
    this.kind = i;
    this.target = obj;
  }

  public final Object target;

  @Override
  public final void onGlobalLayout() {
    switch (this.kind) {
      case 0: {
            // Kind 0: once the chooser is no longer shown its popup is dismissed, otherwise it is
            // shown again and the data observer is told about it.
            // The popup and the provider are not public in the library: showing it again through
            // showPopup() also tells the provider that its sub UI is visible.
            ActivityChooserView chooserView = (ActivityChooserView)target;
            if (chooserView.isShowingPopup()) {
                if (!chooserView.isShown()) {
                    chooserView.dismissPopup();
                } else {
                    chooserView.dismissPopup();
                    chooserView.showPopup();
                }
            }
            return;
      }
      case 1: {
            // Kind 1: the dropdown is shown again after layout, with the text direction and
            // alignment resolved (performClick shows it only when it is not showing), then the
            // listener removes itself so it runs only once.
            ((AppCompatSpinner)this.target).performClick();
            ViewTreeObserver viewTreeObserver = ((AppCompatSpinner)this.target).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            return;
      }
      case 2: {
            ListPopupWindow callback = (ListPopupWindow)target;
            View anchor = callback.getAnchorView();
            // Kind 2: the popup stays up only while its anchor is attached and partly on screen;
            // otherwise it is dismissed.
            if (ViewCompat.isAttachedToWindow(anchor) && anchor.getGlobalVisibleRect(new Rect())) {
                callback.show();
            } else {
                callback.dismiss();
            }
            return;
      }
      case 3: {
            BottomSheetController pivotTarget = (BottomSheetController)target;
            // Kind 3: the pivot of the sheet's content goes to the centre, e.g. a 200x100 view gets
            // pivot (100, 50).
            pivotTarget.content.setPivotX((float)pivotTarget.content.getMeasuredWidth() / 2.0F);
            pivotTarget.content.setPivotY((float)pivotTarget.content.getMeasuredHeight() / 2.0F);
            return;
      }
      case 4: {
            // The cascade itself is not public in the library: the target is the list of its
            // open menu windows, the first one anchored on the menu's anchor.
            List<MenuPopupWindow> showingMenus = (List<MenuPopupWindow>)target;
            // Kind 4: a hidden anchor closes the whole cascade; otherwise every open submenu is
            // shown again to follow the moved anchor.
            if (showingMenus.size() > 0 && showingMenus.get(0).isShowing() && !showingMenus.get(0).isModal()) {
               View anchor = showingMenus.get(0).getAnchorView();
               if (anchor == null || !anchor.isShown()) {
                  for (MenuPopupWindow window : showingMenus) {
                     window.dismiss();
                  }
                  return;
               }

               Iterator iterator = showingMenus.iterator();

               while(iterator.hasNext()) {
                  ((MenuPopupWindow)iterator.next()).show();
               }
            }

            return;
      }
      case 5: {
            // The dialog's group list, its newly added routes and its animation end are private in
            // the library: the list is found by its public id and its rows fade in together, the
            // duration taken from the library's own resource.
            androidx.mediarouter.app.MediaRouteControllerDialog dialog = (androidx.mediarouter.app.MediaRouteControllerDialog)target;
            android.widget.ListView groupList = dialog.findViewById(androidx.mediarouter.R.id.mr_volume_group_list);
            if (groupList == null) {
               return;
            }
            groupList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if (groupList.getAdapter() != null && groupList.getAdapter().getCount() != 0) {
               for(int index = 0; index < groupList.getChildCount(); ++index) {
                  View child = groupList.getChildAt(index);
                  AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                  animation.setDuration(dialog.getContext().getResources().getInteger(androidx.mediarouter.R.integer.mr_controller_volume_group_list_fade_in_duration_ms));
                  animation.setFillEnabled(true);
                  animation.setFillAfter(true);
                  child.clearAnimation();
                  child.startAnimation(animation);
               }
            }
            return;
      }
      case 6: {
            int[] location = new int[2];
            ((NavigationView)target).getLocationOnScreen(location);
            // Kind 6: the top inset is drawn only when the view starts at screen y = 0, under the
            // status bar. (The menu presenter's behind-status-bar padding is private to the
            // library, which updates it itself.)
            final boolean isTop = location[1] == 0;
            ((NavigationView)target).setDrawTopInsetForeground(isTop && ((NavigationView)target).isTopInsetScrimEnabled());

            // Left edge: x is 0, or the view is pushed fully off screen to the left (x equals
            // minus its width).
            final boolean isStart = location[0] == 0 || (((NavigationView)target).getWidth() + location[0]) == 0;
            ((NavigationView)target).setDrawLeftInsetForeground(isStart);

            // Find the hosting activity
            Context context = ((NavigationView)target).getContext();
            Activity activity;
            while (true) {
                // Walks ContextWrapper base contexts until it reaches an Activity; a context that
                // is not a wrapper gives null.
                if (!(context instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }

            // Calculate window metrics
            if (activity != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                                WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                Rect rect;
                // API 30 and above read the window bounds; older versions use the real display
                // size as a rect from 0,0.
                if (sdkInt >= 30) {
                    rect = windowManager.getCurrentWindowMetrics().getBounds();
                } else {
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    rect = new Rect();
                    rect.right = point.x;
                    rect.bottom = point.y;
                }

            // Bottom edge: the view's top plus its height equals the window height.
            final boolean isBottom = rect.height() - ((NavigationView)target).getHeight() == location[1];
            // Bottom inset is drawn only when the navigation bar colour is not fully transparent.
            boolean isNonTransparent = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            ((NavigationView)target).setDrawBottomInsetForeground(isBottom && isNonTransparent && ((NavigationView)target).isBottomInsetScrimEnabled());

            final boolean isRight = rect.width() == location[0] || (rect.width() - ((NavigationView)target).getWidth()) == location[0];
            ((NavigationView)target).setDrawRightInsetForeground(isRight);
            }
            return;
      }
      case 7: {
           // Kind 7: the QR is rendered off the UI thread at the smaller measured side so it fits
           // as a square; the listener then removes itself.
           new Thread(new BackgroundTask(((QRActivity)target), ((QRActivity)target).qr, Math.min(((QRActivity)target).qrImage.getMeasuredWidth(), ((QRActivity)target).qrImage.getMeasuredHeight()), 5, false)).start();
           BroadcastRegistrar.removeLayoutListener(((QRActivity)target).qrImage, this);
           return;
      }
      case 8: {
           ((QrCodeFragment)target).qrGenerator.execute(new BackgroundTask(((QrCodeFragment)target), ((QrCodeFragment)target).qrText, Math.min(((QrCodeFragment)target).qrImageView.getMeasuredWidth(), ((QrCodeFragment)target).qrImageView.getMeasuredHeight())));
           BroadcastRegistrar.removeLayoutListener(((QrCodeFragment)target).qrImageView, this);
           return;
      }
      default: {
           // Default kind: same anchor check as kind 4 for a single menu popup.
           // The menu popup itself is not public in the library: the target is its window.
           MenuPopupWindow menuPopup = (MenuPopupWindow)target;
           if (menuPopup.isShowing() && !menuPopup.isModal()) {
               View anchor = menuPopup.getAnchorView();
               if (anchor != null && anchor.isShown()) {
                   menuPopup.show();
               } else {
                   menuPopup.dismiss();
               }
           }
           return;
      }
    }
  }
}
