/*
 * Builds small rounded-corner thumbnails for image, video and PDF files, returning null when the
 * type is unsupported or any step fails. createThumbnail picks a path from
 * FileCategoryResolver.fromPath: images go through the reflected
 * ThumbnailUtils.createImageThumbnail when it was found at class load, otherwise through a manual
 * read and decode; videos go through createVideoThumbnail; PDFs go through PdfRenderer's first
 * page. Every path center-crops with extractThumbnail and ends in toRoundedCorners, which recycles
 * its input. loadFileThumbnail reuses the static readBuffer and decodeBuffer, so its calls must
 * not run concurrently.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.pdf.PdfRenderer;
import android.media.ThumbnailUtils;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapUtils {
    public static  final String TAG;
    /**
     * 8 KiB chunk buffer for each stream read; its bytes are copied straight on into decodeBuffer.
     */
    public static final byte[] readBuffer;
    /**
     * Resolved once at class load and null if the (String, int) overload isn't found, which sends
     * images to loadFileThumbnail instead.
     */
    public static Method createImageThumbnailMethod;
    /**
     * Starts at 1 MiB and is replaced by a bigger array when a file exceeds it, never shrinking;
     * the 10 MiB check in loadFileThumbnail caps it at 10,485,760 bytes.
     */
    public static byte[] decodeBuffer;

    static {
        TAG = CoroutineUtils.toTag("BitmapUtils");
        Method tmp;
        try {
            tmp = ThumbnailUtils.class.getMethod("createImageThumbnail", String.class, int.class);
        } catch (Exception e) {
            e.printStackTrace();
            tmp = null;
        }
        createImageThumbnailMethod = tmp;
        readBuffer = new byte[1024*8];
        decodeBuffer = new byte[1024*1024];
    }

    public static Bitmap createThumbnail(int targetWidth, int targetHeight, String path) {
        Bitmap out = null;

        try {
            final FileCategoryResolver type = FileCategoryResolver.fromPath(path);

            if (type == FileCategoryResolver.Photo) {
                if (createImageThumbnailMethod != null) {
                    out = createThumbnailReflect(targetWidth, targetHeight, path);
                } else {
                    out = loadFileThumbnail(targetWidth, targetHeight, path);
                }
            } else if (type == FileCategoryResolver.Video) {
                Bitmap bitmapFile = null;
                Bitmap bitmap = null;
                try {
                    // Asks the platform for a mini-size frame; extractThumbnail then scales and
                    // center-crops it to the requested box.
                    final int kind = MediaStore.Video.Thumbnails.MINI_KIND;
                    bitmapFile = ThumbnailUtils.createVideoThumbnail(path, kind);
                    bitmap = ThumbnailUtils.extractThumbnail(bitmapFile, targetWidth, targetHeight);
                    out = toRoundedCorners(bitmap);
                } catch (Exception ignored) {
                } finally {
                    // Releases the full frame and the cropped copy whether or not rounding
                    // succeeded; out is a separate bitmap made by toRoundedCorners and stays
                    // usable.
                    try {
                        if (bitmapFile != null) bitmapFile.recycle();
                        if (bitmap != null) bitmap.recycle();
                    } catch (Exception ignored) { }
                }
            }
            // A separate if rather than else-if, but type equals at most one constant, so at most
            // one branch produces out.
            if (type == FileCategoryResolver.PDF) {
                out = createPdfThumbnail(targetWidth, targetHeight, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Reads the whole file into decodeBuffer, decodes it, then crops and rounds it. Files over 10
     * MiB are logged and give null, as does any exception.
     */
    public static Bitmap loadFileThumbnail(int targetWidth, int targetHeight, String path) {
        FileInputStream fis = null;
        try {
            AppHolder holder = AppHolder.instance;
            // The Kotlin intrinsic always throws when AppHolder.instance hasn't been set, so the
            // throw null after it is never reached.
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            FileStorage imageFile = FileStorage.fromUri((Context) holder.context, path);
            if (imageFile.length() > 1024 * 1024 * 10/*10mb*/) {
                Logger.log(TAG, "image %s is too large (%d b)", path, imageFile.length());
                return null;
            }

            // Growing to exactly the file length keeps the copy loop in bounds; for example a 3
            // MiB file replaces the 1 MiB array with a 3,145,728-byte one. This relies on the
            // stream yielding no more bytes than length() reported.
            if (imageFile.length() > decodeBuffer.length)
                decodeBuffer = new byte[(int)imageFile.length()];

            holder = AppHolder.instance;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            fis = imageFile.openInput((Context) holder.context);

            int len = 0;
            int read;
            // Each chunk lands at offset len, so decodeBuffer[0, len) holds the file; only len
            // bytes are decoded, so leftovers from an earlier larger file are ignored.
            while ((read = fis.read(readBuffer)) != -1) {
                System.arraycopy(readBuffer, 0, decodeBuffer, len, read);
                len += read;
            }

            // If the bytes don't decode, the null result makes a later call throw and the catch
            // returns null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBuffer, 0, len);

            Bitmap bm = toRoundedCorners(ThumbnailUtils.extractThumbnail(bitmap, targetWidth, targetHeight));
            bitmap.recycle();
            return bm;
        } catch (Exception e) {
            if (fis != null){
                try {
                    fis.close();
                } catch (Exception ignored) {}
            }
        }
        finally {
            if (fis != null){
                try {
                    fis.close();
                } catch (Exception ignored) {}
            }
        }

        return null;
    }


    /**
     * Calls the reflected static method (null receiver) with the path and MINI_KIND, then crops
     * and rounds. It returns null if the platform gives no bitmap or anything throws, recycling
     * whichever intermediates exist.
     */
    public static Bitmap createThumbnailReflect(int targetWidth, int targetHeight, String path) {
        Bitmap bitmapFile = null;
        Bitmap bitmap = null;
        try {
            bitmapFile = (Bitmap) createImageThumbnailMethod.invoke(null, path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmapFile == null) {
                try {
                    if (bitmapFile != null) bitmapFile.recycle();
                } catch (Exception ignored) {
                }
                return null;
            }
            bitmap = ThumbnailUtils.extractThumbnail(bitmapFile, targetWidth, targetHeight);
            final Bitmap roundedCorners = toRoundedCorners(bitmap);
            try {
                bitmapFile.recycle();
                bitmap.recycle();
            } catch (Exception ignored) {
            }
            return roundedCorners;
        } catch (Exception ignored) {
          try {
              if (bitmapFile != null) bitmapFile.recycle();
              if (bitmap != null) bitmap.recycle();
          } catch (Exception ignored2) {
          }
          return null;
        }
    }

    /**
     * Renders only page 0, scaled so the page covers the target box, then center-crops to that
     * box. A missing or unreadable file gives null.
     */
    public static Bitmap createPdfThumbnail(int targetWidth, int targetHeight, String path) {
        Bitmap bitmapFile = null;
        Bitmap bitmap = null;
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            // A document with no pages gives null; the finally block still closes the renderer and
            // the descriptor.
            if (renderer.getPageCount() <= 0) {
                return null;
            }

            page = renderer.openPage(0);
            final int srcWidth = page.getWidth();
            final int srcHeight = page.getHeight();
            final float scaleW = (float) targetWidth / srcWidth;
            final float scaleH = (float) targetHeight / srcHeight;
            // The larger ratio makes both sides reach at least the target, and the result is
            // multiplied by dpToPx(1). Example: a 612x792 page into 200x200 gives scaleW 0.327 and
            // scaleH 0.253; with dpToPx(1) = 2 the scale is 0.654, so the render is 400x517 before
            // cropping.
            final float scale = FormatUtils.dpToPx(1) * Math.max(scaleW, scaleH);
            bitmapFile = Bitmap.createBitmap((int)(srcWidth * scale), (int)(srcHeight * scale), Bitmap.Config.ARGB_8888);
            page.render(bitmapFile, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            bitmap = ThumbnailUtils.extractThumbnail(bitmapFile, targetWidth, targetHeight);
            return toRoundedCorners(bitmap);
        } catch (Exception ex) {
        } finally {
            try {
                // Closes page, then renderer, then descriptor, the reverse of opening; each close
                // has its own try, so one failure doesn't skip the rest.
                if (page != null) page.close();
            } catch (Exception ex) {
            }
            try {
                if (renderer != null) renderer.close();
            } catch (Exception ex) {
            }
            try {
                if (fd != null) fd.close();
            } catch (Exception ex) {
            }
            try {
                if (bitmapFile != null) bitmapFile.recycle();
                if (bitmap != null) bitmap.recycle();
            } catch (Exception ex) {
            }
        }

        return null;
    }

    /**
     * Draws source through a clamped BitmapShader into a same-size ARGB_8888 bitmap as a rounded
     * rectangle with 8 dp radii, leaving the corners transparent. It recycles source, so callers
     * must not use it afterwards, and a null source throws.
     */
    public static Bitmap toRoundedCorners(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader (source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), FormatUtils.dpToPx(8), FormatUtils.dpToPx(8), paint);
        source.recycle();

        return output;
    }
}
