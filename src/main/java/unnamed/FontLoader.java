/*
 * Returns a typeface for a key, or an integer status code. Successful results are kept in a
 * 16-entry LRU cache, and failures are never cached, so a failing key is retried on every call.
 * Code -1 means the font package was not found, -2 means fetch status 1, and -3 covers any other
 * status, a negative per-font code or a failed typeface build. A positive per-font code is
 * returned unchanged. The executor, lock and pending-request map are only initialised here.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader
{
    public static final LruMap cache;
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final IndexedMap pendingRequests;
    
    static {
        cache = new LruMap(16);
        final NamedThreadFactory threadFactory = new NamedThreadFactory();
        threadFactory.threadName = "fonts-androidx";
        threadFactory.priority = 10;
        (fontExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory)).allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new IndexedMap();
    }
    
    public static TypefaceResult fetchTypeface(final String s, final Context context, final ComponentContainer componentContainer, final int style) {
        final LruMap cache = FontLoader.cache;
        final Typeface typeface = (Typeface)cache.get(s);
        // A cache hit returns at once, without calling fetchFonts.
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        DialogBuilder result;
        try {
            result = GcmMessages.fetchFonts(context, componentContainer);
        }
        catch (PackageManager.NameNotFoundException ex) {
            return new TypefaceResult(-1);
        }
        final int status = result.statusCode;
        // Starts at 1 and keeps that value when status is 0 but the font array is null or empty.
        // For example, status 0 with per-font codes [0, 2] gives 2, and [0, -5] gives -3.
        int code = 1;
        final FontEntry[] array = (FontEntry[])result.payload;
        if (status != 0) {
            if (status != 1) {
                code = -3;
            }
            else {
                code = -2;
            }
        }
        else if (array != null && array.length != 0) {
            code = 0;
            // the first font with a non-zero code decides; a negative code means failure
            for (final FontEntry font : array) {
                final int fontCode = font.resultCode;
                if (fontCode != 0) {
                    if (fontCode >= 0) {
                        code = fontCode;
                    }
                    else {
                        code = -3;
                    }
                    break;
                }
            }
        }
        if (code != 0) {
            return new TypefaceResult(code);
        }
        // Reached only when code is 0, which requires a non-empty array in which every font code
        // is 0.
        final Typeface created = TypefaceFactory.impl.createFromFonts(context, array, style);
        if (created != null) {
            cache.put(s, created);
            return new TypefaceResult(created);
        }
        return new TypefaceResult(-3);
    }
}
