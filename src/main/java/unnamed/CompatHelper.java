/*
 * Static one-call wrappers around newer platform APIs: outline shadow colors on a BottomAppBar,
 * media-session remote user info and precomputed-text parameters, which keeps those calls in one
 * class.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class CompatHelper {

    /**
     * Color 0 is fully transparent ARGB, which hides this shadow; clearSpotShadow does the same
     * for the spot shadow.
     */
    public static void clearAmbientShadow(BottomAppBar bar) {
        bar.setOutlineAmbientShadowColor(0);
    }

    public static void clearSpotShadow(BottomAppBar bar) {
        bar.setOutlineSpotShadowColor(0);
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

}
