/*
 * A one-argument function that takes the hosting activity and shows an alert dialog with the
 * add-a-folder title and an approval message. The positive button hands target and flag on to
 * LinkClickListener2, and the negative button has no listener. It returns Unit once the dialog is
 * shown.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class ConfirmDeleteDialog extends Lambda<Object> implements ObjectFunction {
   public final String target;
   public final boolean flag;

   public ConfirmDeleteDialog(String target, boolean flag) {
      super(1);
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument must be a FragmentHostActivity; anything else fails the cast with a
      // ClassCastException.
      Context context = (FragmentHostActivity)arg;
      Intrinsics.checkNotNullParameter(context, "activity");
      // The builder's params are private in appcompat: its setters fill the same fields.
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.add_a_folder);
      String message = context.getString(R.string.add_link_approve);
      builder.setMessage(message);
      String positiveText = context.getString(R.string.bt_positive);
      // target and flag are only passed through to this listener and are not used here.
      LinkClickListener2 listener = new LinkClickListener2(this.target, this.flag);
      builder.setPositiveButton(positiveText, listener);
      builder.setNegativeButton(context.getString(R.string.bt_negative), null);
      builder.show();
      return Unit.INSTANCE;
   }
}
