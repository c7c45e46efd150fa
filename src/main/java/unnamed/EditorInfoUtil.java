/*
 * Passes text to EditorInfo as surrounding text that starts at offset 0.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtil {
   public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
      editorInfo.setInitialSurroundingSubText(text, 0);
   }
}
