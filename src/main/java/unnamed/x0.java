/*
 * Holds one wrapped object in f and returns it from get(). The static factories wrap
 * AccessibilityNodeInfo collection info and collection item info. The int constructor builds a
 * lock object with a main-looper Handler for kind 5, and otherwise a node-info object chosen by
 * API level. The lookup and action methods are defaults that return null or false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

public class x0 implements JL {
    public static x0 g;
    public final Object f;

    public x0(Object o) {
        f = o;
    }

    public static x0 c(int i, int i1, int i2) {
        return new x0(AccessibilityNodeInfo.CollectionInfo.obtain(i, i1, false, i2));
    }

    public static x0 d(int i, int i1, int i2, int i3, boolean z, boolean z1) {
        return new x0(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i1, i2, i3, z, z1));
    }

    public y0 a(int i) {
        return null;
    }

    public y0 b(int i) {
        return null;
    }

    public void e() {
        synchronized (f) {
            return;
        }
    }

    public boolean f(int i, int i1, Bundle bundle) {
        return false;
    }

    @Override
    public Object get() {
        return f;
    }

    public x0(int i) {
        switch (i) {
            case 5:
                f = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(this, 0));
                return;
            default:
                // API 26 and above use DelegatingNodeInfo, and older releases use z0; both are
                // given this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    f = new DelegatingNodeInfo(this);
                } else {
                    f = new z0(this);
                }
                return;
        }
    }
}
