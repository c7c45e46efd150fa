/*
 * Shows a media-route picker dialog whose list tracks the router's routes while the dialog is
 * attached to a window. onCreate builds the layout, route list, adapter and window size, and
 * attaching registers a router callback and refreshes the list. refreshRoutes filters and sorts
 * the router's routes and then rebuilds the adapter at most once per configured delay, posting a
 * delayed handler message with the filtered list otherwise. Detaching unregisters the callback and
 * drops any pending update, and refreshRoutes relies on onCreate having created the routes list
 * and adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.widget.ImageButton;

import androidx.mediarouter.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class TabletDialog extends DialogHolder {
  /**
   * Receives message 1, which carries a filtered route list for a delayed update.
   */
  public final UpdateMessageHandler handler;
  
  public final MediaRouter2 router;
  
  public final RouteControlCallback callback;
  
  public RouteSelector selector;
  
  /**
   * Read from a resource; the minimum spacing in milliseconds between adapter rebuilds.
   */
  public final long updateRoutesDelayMs;
  
  public boolean attached;
  
  public MediaRouteAdapter adapter;
  
  public RecyclerView recyclerView;
  
  public ArrayList routes;
  
  /**
   * Uptime of the last rebuild, starting at 0.
   */
  public long lastUpdateTime;
  
  /**
   * While set, refreshRoutes does nothing.
   */
  public MediaRoute selectedRoute;
  
  public final Context context;
  
  public TabletDialog(Context context) {
    this(AndroidCommonKt.createThemedContext(context, false));
  }

  private TabletDialog(ContextThemeWrapper themedContext) {
    // The dialog theme is derived from the themed context built in the public constructor.
    super(themedContext, AndroidCommonKt.createDialogTheme(themedContext));
    this.selector = RouteSelector.EMPTY;
    this.handler = new UpdateMessageHandler(this, 6);
    Context context = getContext();
    this.router = MediaRouter2.getInstance(context);
    this.callback = new RouteControlCallback(this, 3);
    this.context = context;
    this.updateRoutesDelayMs = context.getResources().getInteger(R.integer.mr_update_routes_delay_ms);
  }
  
  public final void refreshRoutes() {
    // There is no refresh once a route is selected or while the dialog is detached.
    if (this.selectedRoute != null)
      return; 
    if (!this.attached)
      return; 
    this.router.getClass();
    MediaRouter2.checkCallingThread();
    ArrayList<MediaRoute> allRoutes = MediaRouter2.getGlobalRouter().routes;
    // Filtering works on a copy, so the router's own list is never changed.
    ArrayList filtered = new ArrayList(allRoutes);
    int i;
    // Walking backwards keeps remove(i) from shifting entries that have not been checked yet.
    for (i = filtered.size() - 1; i >= 0; i--) {
      MediaRoute mediaRoute = (MediaRoute) filtered.get(i);
      if (mediaRoute.isDefaultOrBluetooth() || 
        !mediaRoute.enabled || 
        !mediaRoute.matchesSelector(this.selector))
        filtered.remove(i); 
    } 
    Collections.sort(filtered, RouteComparator.INSTANCE);
    long elapsed = SystemClock.uptimeMillis() - this.lastUpdateTime;
    long delay = this.updateRoutesDelayMs;
    // For example, with a delay of 300, a last update at 1000 and now at 1200, elapsed is 200, so
    // the list is posted for time 1300. The removeMessages(1) call first drops any older pending
    // list, so only the newest one is applied.
    if (elapsed >= delay) {
      this.lastUpdateTime = SystemClock.uptimeMillis();
      this.routes.clear();
      this.routes.addAll(filtered);
      this.adapter.buildItems();
    } else {
      UpdateMessageHandler updateMessageHandler = this.handler;
      updateMessageHandler.removeMessages(1);
      updateMessageHandler.sendMessageAtTime(updateMessageHandler.obtainMessage(1, filtered), this.lastUpdateTime + delay);
    } 
  }
  
  public final void setRouteSelector(RouteSelector routeSelector) {
    if (routeSelector != null) {
      // An equal selector changes nothing and skips the refresh; a null selector throws
      // IllegalArgumentException.
      if (!this.selector.equals(routeSelector)) {
        this.selector = routeSelector;
        if (this.attached) {
          // The callback is re-registered only while attached; when detached, onAttachedToWindow
          // will register it with the current selector.
          this.router.removeCallback(this.callback);
          this.router.addCallback(routeSelector, this.callback, 1);
        } 
        refreshRoutes();
      } 
      return;
    } 
    throw new IllegalArgumentException("selector must not be null");
  }
  
  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must be set before refreshRoutes, which returns early while detached.
    this.attached = true;
    this.router.addCallback(this.selector, this.callback, 1);
    refreshRoutes();
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.mr_picker_dialog);
    Context context = this.context;
    int i = AndroidCommonKt.styleState;
    int color;
    if (AndroidCommonKt.isLightTheme(context)) {
      color = ContextCompat.getColor(context, R.color.mr_dynamic_dialog_background_light);
    } else {
      color = ContextCompat.getColor(context, R.color.mr_dynamic_dialog_background_dark);
    } 
    getWindow().getDecorView().setBackgroundColor(color);
    this.routes = new ArrayList();
    ((ImageButton)findViewById(R.id.mr_picker_close_button)).setOnClickListener(new ClickListener(this, 16));
    this.adapter = new MediaRouteAdapter(this);
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.mr_picker_list);
    this.recyclerView = recyclerView;
    recyclerView.setAdapter(this.adapter);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    Resources resources = context.getResources();
    // Tablets use a computed width with wrap-content height, and other devices fill the screen in
    // both directions.
    int width = !resources.getBoolean(R.bool.is_tablet) ? -1 : ScreenUtils.getDialogWidth(context);
    int height = context.getResources().getBoolean(R.bool.is_tablet) ? -2 : -1;
    getWindow().setLayout(width, height);
  }
  
  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.attached = false;
    this.router.removeCallback(this.callback);
    // Drops any delayed list update so it is not applied after detaching.
    this.handler.removeMessages(1);
  }
}
