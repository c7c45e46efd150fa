package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * Loads the emoji font that a font request names and builds emoji metadata from it
 * (DispatchingRunnable kind 15 runs the load); the callback is told once, then dropped.
 */
public final class FontRequestLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** The first font the provider returns for the request; throws when the provider fails. */
    public FontsContractCompat.FontInfo fetchFonts() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
