/*
 * Runnable whose kind selects one deferred action, with the target, payload and code fields read
 * differently by each kind: delivering permission results, applying a typeface style, setting a
 * bottom-sheet state, dispatching activity results, or drawing a QR code bitmap. Kinds 5 and 6
 * draw the bitmap inside run and then post either the bitmap or, on any exception, a failure
 * action to the UI thread. The constructors take their arguments in different orders, so the same
 * field can come from a different position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.common.BitMatrix;
import com.ralvovio.sync.ui.activity.QRActivity;

public final class BackgroundTask implements Runnable {
    /**
     * The object acted on: activity, typeface, behavior, registry or QR screen, depending on kind.
     */
    public final Object target;
    public final Object payload;
    /**
     * Request code, typeface style or sheet state, or for the QR kinds the bitmap's side in
     * pixels.
     */
    public final int code;
    public final int kind;

    @Override
    public final void run() {
        // Zero, used as the loop start in kind 0 and as the DeferredActionRunner argument in the
        // last kind.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Answers a permission request with the current grant status of each name
                // (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED) at matching indexes,
                // without showing any dialog; target must implement
                // OnRequestPermissionsResultCallback.
                String[] strArr = (String[]) this.payload;
                int[] iArr = new int[strArr.length];
                Context activity = (Activity) this.target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = strArr.length;
                for (int i2 = i; i2 < length; i2++) {
                    iArr[i2] = packageManager.checkPermission(strArr[i2], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(this.code, strArr, iArr);
                return;
            // Applies the typeface in target to the TextView in payload, with code as the style.
            case 1:
                ((TextView) this.payload).setTypeface((Typeface) this.target, this.code);
                return;
            case 2:
                // The settle itself is private in the library: the behavior is asked for the state, which
                // settles the sheet's view (payload) to it.
                ((BottomSheetBehavior) this.target).setState(this.code);
                return;
            case 3:
                // Kind 3 delivers a synchronous result for code: dropped when no launch has that
                // code; with a callback, delivered only while the launch is pending; without one,
                // kept as a pending result.
                Object obj = ((ActivityResultContract.SynchronousResult) this.payload).getValue();
                // The registry's own dispatch does the lookups above (its maps are private).
                ((ActivityResultRegistry) this.target).dispatchResult(this.code, obj);
                return;
            // Reports a failed IntentSender launch to the registry as result code 0
            // (Activity.RESULT_CANCELED), attaching the SendIntentException from payload to an
            // intent with the intent-sender-request action.
            case 4:
                Intent d = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload);
                ((ActivityResultRegistry) this.target).dispatchResult(this.code, 0, d);
                return;
            // Encodes payload at half of code per side and scales it up by two, since pixel (x, y)
            // reads module (x/2, y/2); for code 300 a 150x150 matrix is drawn, and pixel (7, 4)
            // reads module (3, 2).
            case 5:
                Activity qrActivity = (QRActivity) this.target;
                try {
                    String str2 = (String) this.payload;
                    BitMatrix encode = ActionBarImpl.encode(this.code / 2, this.code / 2, str2);
                    int[] iArr2 = new int[this.code * this.code];
                    for (int i4 = 0; i4 < this.code; i4++) {
                        int i5 = i4 * this.code;
                        for (int i6 = 0; i6 < this.code; i6++) {
                            // Set modules get -16777216, and unset ones get 0, which in ARGB is
                            // fully transparent.
                            iArr2[i5 + i6] = encode.get(i6 / 2, i4 / 2) ? -16777216 : 0;
                        }
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(this.code, this.code, Bitmap.Config.ARGB_4444);
                    createBitmap.setPixels(iArr2, 0, this.code, 0, 0, this.code, this.code);
                    // Views may only be changed on the main thread, so the bitmap is handed over
                    // through runOnUiThread.
                    qrActivity.runOnUiThread(new DispatchTask2(this, createBitmap, 11, false));
                    return;
                } catch (Exception e) {
                    Logger.error(LogTags.TAG, "Couldn't encode this");
                    e.printStackTrace();
                    qrActivity.runOnUiThread(new DeferredAction(this, 29));
                    return;
                }
            // Reached for kind 6, which the QrCodeFragment constructor sets: the same 2x2 scaling
            // as kind 5, but onto an opaque RGB_565 bitmap, where set modules become 0 and the
            // rest 16448250.
            default:
                QrCodeFragment qrCodeFragment = (QrCodeFragment) this.target;
                try {
                    String str3 = (String) this.payload;
                    BitMatrix encode2 = ActionBarImpl.encode(this.code / 2, this.code / 2, str3);
                    Bitmap createBitmap2 = Bitmap.createBitmap(this.code, this.code, Bitmap.Config.RGB_565);
                    int[] iArr3 = new int[this.code * this.code];
                    for (int i7 = 0; i7 < this.code; i7++) {
                        int i8 = i7 * this.code;
                        for (int i9 = 0; i9 < this.code; i9++) {
                            iArr3[i8 + i9] = encode2.get(i9 / 2, i7 / 2) ? 0 : 16448250;
                        }
                    }
                    createBitmap2.setPixels(iArr3, 0, this.code, 0, 0, this.code, this.code);
                    DispatchTask2 dispatchTask2 = new DispatchTask2(this, createBitmap2, 12, false);
                    qrCodeFragment.runOnUiThread(dispatchTask2);
                    return;
                } catch (Exception e2) {
                    Logger.error(QrCodeFragment.TAG, "Couldn't encode this");
                    e2.printStackTrace();
                    // i is still 0 here.
                    qrCodeFragment.runOnUiThread(new DeferredActionRunner(this, i));
                    return;
                }
        }
    }

    /**
     * Registry form used by kinds 3 and 4: code is the request code, and payload is the result or
     * the exception.
     */
    public BackgroundTask(ActivityResultRegistry activityResultRegistry, int i, Object obj, int i2) {
        this.kind = i2;
        this.target = activityResultRegistry;
        this.code = i;
        this.payload = obj;
    }

    /**
     * target and payload are taken in that order; the boolean is not stored.
     */
    public BackgroundTask(Object obj, Object obj2, int i, int i2, boolean z) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.code = i;
    }

    /**
     * Unlike the previous constructor, the first object becomes payload and the last becomes
     * target.
     */
    public BackgroundTask(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.target = obj2;
        this.code = i;
    }

    /**
     * Fixes kind 6; for example, i of 301 gives code 302, which encodes a 151-module matrix drawn
     * at 302 pixels.
     */
    public BackgroundTask(QrCodeFragment qrCodeFragment, String str, int i) {
        this.kind = 6;
        this.target = qrCodeFragment;
        this.payload = str;
        // Round the size up to an even number so it divides into 2x2 modules.
        this.code = i % 2 != 0 ? i + 1 : i;
    }

}
