/*
 * Static helpers wrapping two platform calls, building a measurement DeletionRequest.Builder and
 * marking an EditText as a handwriting delegate, plus two empty methods.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.widget.EditText;

public abstract class DeletionRequestHelper {
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void noOp() {
    }

    public static void noOpSecondary() {
    }
}
