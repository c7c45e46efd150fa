/*
 * A multi-purpose Runnable. The mode is fixed at construction, and the three Object fields hold
 * that action's inputs. Those inputs are cast to the needed types only when run executes, so a
 * mode whose fields hold the wrong types fails with ClassCastException at run time, not at
 * construction. The actions are: applying a touch area, binding a listener, filling a folder
 * picker's lists, running a Callable and posting its result to a Handler, attaching a spinner
 * listener, and starting a fill animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;
import java.util.concurrent.Callable;

// Runnable whose action is selected by mode.
public final class DeferredTask implements Runnable
{
    public final int mode;
    public Object secondary;
    public Object primary;
    public Object tertiary;

    public DeferredTask() {
        this.mode = 3;
    }

    /**
     * Argument order differs from field order: b goes to tertiary, c to primary and a to
     * secondary.
     */
    public DeferredTask(final Object b, final Object c, final Object a, final int d) {
        this.mode = d;
        this.tertiary = b;
        this.primary = c;
        this.secondary = a;
    }

    public DeferredTask(final TouchAreaHelper helper, final View view, final Rect rect) {
        this.mode = 0;
        this.primary = helper;
        this.secondary = view;
        this.tertiary = rect;
    }

    public DeferredTask(final View view, final AnimationHost host, final FillState fillState, final ValueAnimator animator) {
        this.mode = 5;
        this.secondary = view;
        this.primary = fillState;
        this.tertiary = animator;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 5 and any other mode without its own case end up here. The fill state is
            // applied to the view before the animator starts.
            default: {
                final FillState fillState = (FillState)this.primary;
                AnimationHelper.apply((View)this.secondary, fillState);
                ((ValueAnimator)this.tertiary).start();
                break;
            }
            case 4: {
                ((AppCompatSpinner)this.primary).setOnItemSelectedListener(new SelectionListener(this, 3));
                break;
            }
            case 3: {
                Object call = null;
                try {
                    call = ((Callable)this.primary).call();
                }
                catch (Exception ex) {
                    // the result stays null when the call fails
                }
                ((Handler)this.tertiary).post(new ResultTask(13, (ResultSource)this.secondary, call));
                break;
            }
            case 2: {
                final FolderPickerScreen folderPickerScreen = (FolderPickerScreen)this.tertiary;
                final FolderListAdapter asyncListAdapter = folderPickerScreen.listAdapter;
                final EventHub i = asyncListAdapter.hub;
                final List list = (List)this.primary;
                // The list in primary must hold at least three sublists; indexes 0 to 2 feed the
                // hub's first, second and third item lists.
                i.firstItems = (List)list.get(0);
                i.secondItems = (List)list.get(1);
                i.thirdItems = (List)list.get(2);
                i.extraItems = (List)this.secondary;
                asyncListAdapter.refresh();
                folderPickerScreen.listAdapter.refresh();
                // The empty view shows only when the adapter reports exactly one item. A count of
                // 1 gives flag 1 and VISIBLE, while a count of 0 or 5 gives GONE.
                final int visibility = folderPickerScreen.listAdapter.getItemCount() != 1 ? 0 : 1;
                folderPickerScreen.emptyView.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
                break;
            }
            case 1: {
                final Listener a = ((ListenerFactory)this.tertiary).create((Runnable)this.secondary);
                final Identifiable identifiable = (Identifiable)this.primary;
                Bindings.bind(identifiable, a);
                break;
            }
            case 0: {
                TouchAreaHelper.applyTouchArea((View)this.secondary, (Rect)this.tertiary);
                break;
            }
        }
    }
}
