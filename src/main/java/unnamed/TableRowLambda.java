/*
 * Gathers several one-argument callbacks into one class. The first and second fields carry each
 * body's captured values and are cast to whatever that branch expects. Branches 0 and 2 add a
 * button to a section. Branch 1 completes a future from a finished Deferred. Branch 3 chains views
 * side by side. The default branch marks the transfer row that matches a selected id. Every branch
 * returns Unit.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.widget.FrameLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.ralvovio.synccore.BaseTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Deferred;

// Shared lambda body; {@code branch} selects which implementation runs.
public final class TableRowLambda extends Lambda<Object> implements ObjectFunction {
  public final int branch;
  public final Object first;
  public final Object second;

  public TableRowLambda(int branch, Object first, Object second) {
    // Arity 1 matches invoke's single argument.
    super(1);
    this.branch = branch;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object object) {
    switch (branch) {
      case 0: {
        SectionScope $this$section = (SectionScope) object;
        Intrinsics.checkNotNullParameter($this$section, "$this$section");
        // first must be a TableScope, which supplies the context. second must be the fragment
        // whose done() is bound as the create button's action.
        SectionUtils.addButton($this$section, R.string.create, ((TableScope) first).tableContext, new FunctionReferenceLambda(0, (AddFolderDialogFragment) second, AddFolderDialogFragment.class, "done", "done()V", 0, 0));
        return Unit.INSTANCE;
      }
      case 1: {
        Throwable it = (Throwable) object;
        CallbackToFutureAdapter.Completer za = (CallbackToFutureAdapter.Completer) first;
        // A null throwable means the action finished normally, and its result is passed on. Any
        // other throwable is passed on as cancellation or failure. The completer's own set,
        // setCancelled and setException do it (its fields are the library's).
        if (it == null) {
          Object result = ((Deferred) second).getCompleted();
          za.set(result);
        } else if (it instanceof CancellationException) {
          za.setCancelled();
        } else {
          za.setException(it);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        SectionScope $this$section = (SectionScope) object;
        Intrinsics.checkNotNullParameter($this$section, "$this$section");
        // Same as branch 0, but it adds an "add" button whose action is an AccessRequestJob built
        // from the link fragment.
        SectionUtils.addButton($this$section, R.string.add, ((TableScope) first).tableContext, new AccessRequestJob((EnterLinkFragment) second, 2));
        return Unit.INSTANCE;
      }
      case 3: {
        ViewConstraintSet reactiveGuard_$this$doLayout = (ViewConstraintSet) object;
        Intrinsics.checkNotNullParameter(reactiveGuard_$this$doLayout, "$this$doLayout");
        // first is the list of cells. The list's order becomes the chain order.
        List<FrameLayout> views = (List<FrameLayout>) first;
        for (FrameLayout child : views) {
          // Each cell is pinned to the parent on sides 3 and 4 with no margin, before the chain
          // below links sides 1 and 2.
          reactiveGuard_$this$doLayout.connectViews(child, 3, null, 3, 0);
          reactiveGuard_$this$doLayout.connectViews(child, 4, null, 4, 0);
          reactiveGuard_$this$doLayout.setViewMargins(child, 0, -2); // WRAP_CONTENT
        }
        // Converts the cells to an int array of their ids, in list order.
        ArrayList views_arr = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
        for (FrameLayout view : views) {
          views_arr.add(view.getId());
        }
        int length = views_arr.size();
        int[] array = new int[length];
        int index = 0;
        for (Object item : views_arr) {
          array[index++] = (Integer) item;
        }
        int views_sz = array.length;

        // The second list only gives the count; every vertical weight is 0.0. The horizontal
        // weights stay unset, so the chain's cells share the row's width equally.
        int weights_size = ((List) second).size();
        ArrayList views_arr2 = new ArrayList(weights_size);
        for (int i = 0; i < weights_size; i++) {
          views_arr2.add(Float.valueOf(0.0F));
        }
        int weight_sz = views_arr2.size();
        float[] array2 = new float[weight_sz];
        int index2 = 0;
        for (Object item : views_arr2) {
          array2[index2++] = (Float) item;
        }
        // Both checks share one message. The second one fires when the count of items in second
        // differs from the view count, so 3 views with 2 items still throws.
        if (views_sz < 2) {
          throw new IllegalArgumentException("must have 2 or more widgets in a chain");
        } else {
          if (weight_sz != views_sz) {
            throw new IllegalArgumentException("must have 2 or more widgets in a chain");
          } else {
            // getConstraint for the library's private get: each id has its constraint from the
            // calls above.
            reactiveGuard_$this$doLayout.getConstraint(array[0]).layout.verticalWeight = array2[0];
            reactiveGuard_$this$doLayout.getConstraint(array[0]).layout.horizontalChainStyle = 0;
            // The first cell is tied to the parent (id 0) on side 1 and the last on side 2. Each
            // neighbouring pair is linked both ways, which makes the chain. Example with ids A, B,
            // C: parent-A, A⇄B, B⇄C, C-parent.
            reactiveGuard_$this$doLayout.connect(array[0], 1, 0, 1, -1);
            for (int i = 1; i < views_sz; i++) {
              reactiveGuard_$this$doLayout.connect(array[i], 1, array[i - 1], 2, -1);
              reactiveGuard_$this$doLayout.connect(array[i - 1], 2, array[i], 1, -1);
              reactiveGuard_$this$doLayout.getConstraint(array[i]).layout.verticalWeight = array2[i];
            }
            reactiveGuard_$this$doLayout.connect(array[views_sz - 1], 2, 0, 2, -1);
          }
        }
        return Unit.INSTANCE;
      }
      default: {
        // The argument is only null-checked. The rows come from first and the selected id from
        // second.
        Intrinsics.checkNotNullParameter((List) object, "it");
        for (BaseTransfer row : (Iterable<BaseTransfer>) first) {
          long id = row.getId();
          Long num = (Long) second;
          // A null id deselects every row. Otherwise only the row with an equal id stays selected:
          // id 7 selects row 7 and clears the rest.
          row.setSelected(num != null && id == num);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
