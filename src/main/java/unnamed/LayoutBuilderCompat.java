/*
 * Static helpers that each forward one call to a platform builder or drawable and return what that
 * call returns. A few fix an argument: a stream transfer mode, the center gravity or the layer at
 * index 1.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class LayoutBuilderCompat {

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static AudioTrack.Builder setTransferModeStream(AudioTrack.Builder builder) {
        // 1 is AudioTrack.MODE_STREAM.
        return builder.setTransferMode(1);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // Lays out the text from index 0 up to, but not including, i, wrapped to width i2; i must
        // not exceed the text's length.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Gravity 17 is CENTER. Only layer 1, the second layer, is affected, so the drawable needs
        // at least two layers.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int i, int i2) {
        // Sets the width to i and the height to i2 for the second layer only.
        layerDrawable.setLayerSize(1, i, i2);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float f, float f2) {
        builder.setLineSpacing(f, f2);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }
}
