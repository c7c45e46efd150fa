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

import com.google.android.material.navigation.NavigationView;
import com.ralvovio.sync.ui.activity.QRActivity;

import java.util.Iterator;
import java.util.WeakHashMap;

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
            ActivityChooserView chooserView = (ActivityChooserView)target;
            if (chooserView.c()) {
                if (!chooserView.isShown()) {
                    chooserView.b().dismiss();
                } else {
                    chooserView.b().d();
                    ChooserListener listener = chooserView.l;
                    if (listener != null) {
                        ChooserDataObserver dataSetObserver = listener.observer;
                        if (dataSetObserver != null) {
                            ((androidx.appcompat.widget.a)dataSetObserver).n(true);
                        }
                    }
                }
            }
            return;
      }
      case 1: {
            // Kind 1: padding is read after layout, so RTL start and end are resolved, then the
            // listener removes itself so it runs only once.
            if (!((AppCompatSpinner)target).k.b()) {
                int startPadding = PaddingCompat.getStart((AppCompatSpinner)this.target);
                int endPadding = PaddingCompat.getEnd((AppCompatSpinner)this.target);
                ((AppCompatSpinner)this.target).k.n(startPadding, endPadding);
            }
            ViewTreeObserver viewTreeObserver = ((AppCompatSpinner)this.target).getViewTreeObserver();
            if (viewTreeObserver != null) {
                ObserverCompat.removeOnGlobalLayoutListener(viewTreeObserver, this);
            }
            return;
      }
      case 2: {
            DropdownPopup callback = (DropdownPopup)target;
            View anchor = callback.anchor;
            WeakHashMap viewRegistry = ViewCompatHelper.viewRegistry;
            // Kind 2: the popup stays up only while its anchor is attached and partly on screen;
            // otherwise it is dismissed.
            if (ViewAttachCompat.isAttachedToWindow(anchor) && anchor.getGlobalVisibleRect(callback.visibleRect)) {
                callback.computeContentWidth();
                callback.show();
            } else {
                callback.dismiss();
            }
            return;
      }
      case 3: {
            PivotViewHolder pivotTarget = (PivotViewHolder)target;
            // Kind 3: the pivot goes to the centre, e.g. a 200x100 view gets pivot (100, 50).
            pivotTarget.view.setPivotX((float)pivotTarget.view.getMeasuredWidth() / 2.0F);
            pivotTarget.view.setPivotY((float)pivotTarget.view.getMeasuredHeight() / 2.0F);
            return;
      }
      case 4: {
            CascadingPopup popup = (CascadingPopup)target;
            // Kind 4: a hidden anchor closes the whole cascade; otherwise every open submenu is
            // shown again to follow the moved anchor.
            if (popup.isShowing() && popup.showingMenus.size() > 0 && !((MenuInfo)popup.showingMenus.get(0)).window.D) {
               View anchor = popup.shownAnchorView;
               if (anchor == null || !anchor.isShown()) {
                  popup.dismiss();
                  return;
               }

               Iterator iterator = popup.showingMenus.iterator();

               while(iterator.hasNext()) {
                  ((MenuInfo)iterator.next()).window.d();
               }
            }

            return;
      }
      case 5: {
            ((androidx.mediarouter.app.d)target).I.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if (((androidx.mediarouter.app.d)target).L != null && ((androidx.mediarouter.app.d)target).L.size() != 0) {
               FadeAnimationListener animationListener = new FadeAnimationListener(((androidx.mediarouter.app.d)target), 0);
               int firstVisiblePosition = ((androidx.mediarouter.app.d)target).I.getFirstVisiblePosition();
               boolean firstAnimationStarted = false;

               for(int index = 0; index < ((androidx.mediarouter.app.d)target).I.getChildCount(); ++index) {
                  View child = ((androidx.mediarouter.app.d)target).I.getChildAt(index);
                  // Adapter positions are offset by the first visible position, because the child
                  // index counts only on-screen rows.
                  RouteInfo item = (RouteInfo)((androidx.mediarouter.app.d)target).J.getItem(firstVisiblePosition + index);
                  if (((androidx.mediarouter.app.d)target).L.contains(item)) {
                     AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                     animation.setDuration(((androidx.mediarouter.app.d)target).m0);
                     animation.setFillEnabled(true);
                     animation.setFillAfter(true);
                     // Only the first animation gets the listener, so completion is handled once,
                     // not once per row.
                     if (!firstAnimationStarted) {
                        animation.setAnimationListener(animationListener);
                        firstAnimationStarted = true;
                     }

                     child.clearAnimation();
                     child.startAnimation(animation);
                  }
               }
            } else {
               ((androidx.mediarouter.app.d)target).l(true);
            }
            return;
      }
      case 6: {
            ((NavigationView)target).getLocationOnScreen(((NavigationView)target).p);
            // Kind 6: the top inset is drawn only when the view starts at screen y = 0, under the
            // status bar.
            final boolean isTop = ((NavigationView)target).p[1] == 0;
            NavMenuPresenter presenter = ((NavigationView)target).n;
            if (presenter.behindStatusBar != isTop) {
                presenter.behindStatusBar = isTop;
                // Top padding goes on the menu only when there is no header and the view sits
                // behind the status bar.
                int topPadding = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.defaultTopPadding;
                View menuView = presenter.menuView;
                menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
            }
            ((NavigationView)target).setDrawTopInsetForeground(isTop && ((NavigationView)target).s);

            // Left edge: x is 0, or the view is pushed fully off screen to the left (x equals
            // minus its width).
            final boolean isStart = ((NavigationView)target).p[0] == 0 || (((NavigationView)target).getWidth() + ((NavigationView)target).p[0]) == 0;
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
                int flags = CoroutineUtils.flags;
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
            final boolean isBottom = rect.height() - ((NavigationView)target).getHeight() == ((NavigationView)target).p[1];
            // Bottom inset is drawn only when the navigation bar colour is not fully transparent.
            boolean isNonTransparent = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            ((NavigationView)target).setDrawBottomInsetForeground(isBottom && isNonTransparent && ((NavigationView)target).t);

            final boolean isRight = rect.width() == ((NavigationView)target).p[0] || (rect.width() - ((NavigationView)target).getWidth()) == ((NavigationView)target).p[0];
            ((NavigationView)target).setDrawRightInsetForeground(isRight);
            }
            return;
      }
      case 7: {
           // Kind 7: the QR is rendered off the UI thread at the smaller measured side so it fits
           // as a square; the listener then removes itself.
           new Thread(new QrCodeTask(((QRActivity)target), ((QRActivity)target).qrContent, Math.min(((QRActivity)target).qrImage.getMeasuredWidth(), ((QRActivity)target).qrImage.getMeasuredHeight()), 5, false)).start();
           BroadcastRegistrar.removeLayoutListener(((QRActivity)target).qrImage, this);
           return;
      }
      case 8: {
           ((QrCodeFragment)target).executor.execute(new QrCodeTask(((QrCodeFragment)target), ((QrCodeFragment)target).qrContent, Math.min(((QrCodeFragment)target).qrImage.getMeasuredWidth(), ((QrCodeFragment)target).qrImage.getMeasuredHeight())));
           BroadcastRegistrar.removeLayoutListener(((QrCodeFragment)target).qrImage, this);
           return;
      }
      default: {
           // Default kind: same anchor check as kind 4 for a single menu popup.
           StandardMenuPopup menuPopup = (StandardMenuPopup)target;
           if (menuPopup.isShowing() && !menuPopup.popup.D) {
               View anchor = menuPopup.shownAnchorView;
               if (anchor != null && anchor.isShown()) {
                   menuPopup.popup.d();
               } else {
                   menuPopup.dismiss();
               }
           }
           return;
      }
    }
  }
}
