package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

/**
 * Renders a text as a QR code bitmap, black modules on white; null when it cannot be encoded.
 */
public final class BitmapRenderer {
    private BitmapRenderer() {
    }

    public static Bitmap encode(int width, int height, String content) {
        try {
            BitMatrix matrix = ActionBarImpl.encode(width, height, content);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            Logger.error("BitmapRenderer", "Couldn't encode this", e);
            return null;
        }
    }
}
