/*
 * An abstract base for android.text.Spannable types that adds no members of its own.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
