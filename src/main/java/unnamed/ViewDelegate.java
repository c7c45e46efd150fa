/*
 * Base class for delegates that use the untyped host and cachedValue slots for whichever job a
 * subclass needs. Subclasses must supply onNotify and onReset. Every other hook does nothing,
 * returns zero or returns an empty filter by default. register always calls unregisterReceiver
 * first, so each call drops the earlier receiver before adding a new one.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * host and cachedValue change meaning with the constructor and method used. They may be a
 * context and the receiver registered on it, a link and its display name, or a context and a menu wrapper
 * cache.
 */
public abstract class ViewDelegate {

    public Object host, cachedValue;

    /**
     * Used for receiver registration: host must be the Context that receivers are registered on.
     */
    public ViewDelegate(Context host) {
        this.host = host;
    }

    /**
     * value is the link string read by getDisplayName, or the Context that wrapMenuItem passes to
     * MenuItemWrapperICS.
     */
    public ViewDelegate(Object value) {
        cachedValue  = value;
    }

    public abstract void onNotify(String key, boolean selectable);

    public abstract void onReset();

    /** An identity listener's hooks: listening started, and the awaited device became active. */
    public void onStart() {
    }

    public void onActivate() {
    }

    /**
     * Unregistering a receiver the context does not know throws IllegalArgumentException, which is
     * ignored; clearing cachedValue makes further calls do nothing.
     */
    public void unregisterReceiver() {
        if (cachedValue != null) {
            try {
                ((Context) host).unregisterReceiver((MultiReceiver) cachedValue);
            } catch (IllegalArgumentException ex) {
                // ignore
            }
            cachedValue = null;
        }
    }

    // The drawing, receiver and mode members belong to delegates no subclass of this program is:
    // by default they draw and register nothing.
    public void drawBackground(Canvas canvas, Rect rect, float level) {
    }

    public void drawThumb(Canvas canvas, Paint paint, float x, float y, int viewRadius) {
    }

    public void drawTrack(Canvas canvas, Paint paint) {
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    public void onChange() {
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Resolves the name once and caches it in host. The link in cachedValue is normalized and its
     * dn query parameter taken, so a link with dn=Laptop yields Laptop. A blank link, a parse
     * failure or a missing dn falls back to the new_device string, which needs AppHolder.instance
     * to be set.
     */
    public String getDisplayName() {
        if (host == null && cachedValue != null) {
            String s = (String) cachedValue;
            host = null;

            if (!FormatUtils.isBlank(s)) {
                try {
                    s = StringUtils.normalizeLink(s);
                    Uri uri = Uri.parse(s);
                    host = uri.getQueryParameter("dn");
                } catch (Exception ignored) {
                }
            }
        }

        if (host == null) {
            AppHolder appHolder = AppHolder.instance;
            if (appHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            host = ((Context) appHolder.context).getString(R.string.new_device);
        }

        return (String) host;
    }

    /**
     * Returns one MenuItemWrapperICS per SupportMenuItem, created on first request with
     * cachedValue as its Context and kept in a SimpleArrayMap stored in host. Plain MenuItems are
     * returned without a wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (host == null) {
            host = new SimpleArrayMap();
        }
        MenuItem sMenuWrapper = (MenuItem) ((SimpleArrayMap) host).getOrDefault(supportMenuItem, null);
        if (sMenuWrapper == null) {
            sMenuWrapper = new MenuItemWrapperICS((Context) cachedValue, supportMenuItem);
            ((SimpleArrayMap) host).put(supportMenuItem, sMenuWrapper);
        }
        return sMenuWrapper;
    }

    /**
     * Subclasses add actions here; with the empty default, register unregisters any receiver and
     * then stops.
     */
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    /**
     * Any earlier receiver is dropped first. With an empty filter the method stops there;
     * otherwise it registers a MultiReceiver built from this delegate and 0.
     */
    public void register() {
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            return;
        }
        if (cachedValue == null) {
            cachedValue = new MultiReceiver(this, 0);
        }
        ((Context) host).registerReceiver((MultiReceiver) cachedValue, intentFilter);
    }

    public ViewDelegate() {

    }
}
