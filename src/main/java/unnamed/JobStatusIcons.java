/*
 * Builds a static table once at class initialisation that maps each Severity value to a
 * WarningIcon. Each icon is made from a drawable resource, an int that is either 0 or 2 dp, and a
 * bounds Rect whose size is converted with dpToPx. iconCache starts as an empty SparseArray for
 * callers to fill.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;

import com.ralvovio.syncbase.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.regex.Pattern;

public abstract class JobStatusIcons {
    public static final Map iconsByStatus;
    public static final SparseArray iconCache;

    static {
        Pattern pattern = Patterns.pattern;
        // Bounds are Rect(0, 0, width, height) in dp: arrows 6x8, check 10x8, pause 7x7, syncing
        // 9x11, warning and error 11x11, script 12x12. The second argument is 0 for the first four
        // entries and 2 dp for the rest.
        iconsByStatus = MapsKt.mapOf(
            new Pair( Severity.ARROW_DOWN, new WarningIcon(R.drawable.ic_speed_arrow_down_gray, 0, new Rect(0, 0, Patterns.dpToPx(6), Patterns.dpToPx(8))) ),
            new Pair( Severity.ARROW_UP, new WarningIcon(R.drawable.ic_speed_arrow_up_gray, 0, new Rect(0, 0, Patterns.dpToPx(6), Patterns.dpToPx(8))) ),
            new Pair( Severity.CHECK, new WarningIcon(R.drawable.ic_fi_check, 0, new Rect(0, 0, Patterns.dpToPx((byte) 10), Patterns.dpToPx(8))) ),
            new Pair( Severity.PAUSE, new WarningIcon(R.drawable.ic_round_pause, 0, new Rect(0, 0, Patterns.dpToPx((byte) 7), Patterns.dpToPx((byte) 7))) ),
            new Pair( Severity.SYNCING, new WarningIcon(R.drawable.ic_fi_syncing, Patterns.dpToPx((byte) 2), new Rect(0, 0, Patterns.dpToPx((byte) 9), Patterns.dpToPx((byte) 11))) ),
            new Pair( Severity.WARNING, new WarningIcon(R.drawable.ic_warning, Patterns.dpToPx((byte) 2), new Rect(0, 0, Patterns.dpToPx((byte) 11), Patterns.dpToPx((byte) 11))) ),
            new Pair( Severity.ERROR, new WarningIcon(R.drawable.ic_error, Patterns.dpToPx((byte) 2), new Rect(0, 0, Patterns.dpToPx((byte) 11), Patterns.dpToPx((byte) 11))) ),
            new Pair( Severity.SCRIPT, new WarningIcon(R.drawable.ic_job_script_span, Patterns.dpToPx((byte) 2), new Rect(0, 0, Patterns.dpToPx((byte) 12), Patterns.dpToPx((byte) 12))) )
        );
        iconCache = new SparseArray();
    }

}
