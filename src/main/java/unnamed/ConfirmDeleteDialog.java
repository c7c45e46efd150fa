package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Function of an activity that shows a confirm dialog. Its positive button runs LinkClickListener2
 * with target and flag.
 */
public final class ConfirmDeleteDialog extends Lambda implements ObjectFunction {
   public final String target;
   public final boolean flag;

   public ConfirmDeleteDialog(String target, boolean flag) {
      super(1);
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg) {
      // arg must be a FragmentHostActivity. Anything else fails the cast, and null fails the check
      // below.
      Context context = (FragmentHostActivity)arg;
      Intrinsics.checkNotNullParameter(context, "activity");
      DialogBuilder builder = new AlertDialogBuilder(context);
      builder.setTitle(2131886124);
      String message = context.getString(2131886131);
      DialogParams params = (DialogParams)builder.params;
      params.message = message;
      String positiveText = context.getString(2131886215);
      LinkClickListener2 listener = new LinkClickListener2(this.target, this.flag);
      params.positiveText = positiveText;
      params.positiveListener = listener;
      params.negativeText = context.getString(2131886214);
      // The negative button gets no listener of its own.
      params.negativeListener = null;
      builder.show();
      return Unit.INSTANCE;
   }
}
