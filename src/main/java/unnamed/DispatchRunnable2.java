/*
 * Runs one deferred action chosen by kind, with arg as an int argument and payload as the object
 * acted on. Each kind casts payload to a different type, so whichever constructor is used must
 * pair kind with a matching payload. The list constructor always sets kind 1 and stores a copy of
 * the callback list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarItemView;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;
    public final int arg;
    public final Object payload;

    public DispatchRunnable2(int arg, Object payload, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object payload = this.payload;

        // Each kind expects its own payload type. Kind 0 expects a Dispatcher whose target is an
        // AppInfo, 1 a listener list, 2 a ToggleState2, 3 a NavigationBarItemView and 4 an
        // Object[] for EventBus. Any other value expects a RecyclerView, and a mismatch fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                AppInfo appInfo = (AppInfo) ((Dispatcher) this.payload).target;
                // A null target is skipped without error.
                if (appInfo != null) {
                    appInfo.onItemChanged(arg);
                }
                break;
            case 1:
                ArrayList listeners = (ArrayList) this.payload;
                int count = listeners.size();
                int i;
                // When arg is exactly 1, every listener gets onInitialized. Any other value,
                // including 0, makes every listener get onFailed.
                if (arg != 1) {
                    for (i = 0; i < count; ++i) {
                        ((Listener) listeners.get(i)).onFailed();
                    }
                } else {
                    for (i = 0; i < count; ++i) {
                        ((Listener) listeners.get(i)).onInitialized();
                    }
                }
                break;
            case 2:
                ((ToggleState2) payload).recyclerView.l0(arg);
                break;
            case 3:
                int[] states = NavigationBarItemView.K;
                ((NavigationBarItemView) payload).n(arg);
                break;
            case 4:
                EventBus.getInstance().post(arg, (Object[]) payload);
                break;
            default:
                ((RecyclerView) payload).l0(arg);
        }
    }

    /**
     * Sets the same fields as the first constructor; only the order of the payload and arg
     * parameters tells the two overloads apart.
     */
    public DispatchRunnable2(Object payload, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Always uses kind 1. The list is copied into a new ArrayList, so later edits to the caller's
     * list do not change who is notified when run executes.
     */
    public DispatchRunnable2(List list, int arg, Throwable throwable) {
        this.kind = 1;
        AccessRepository.checkNotNull(list, "initCallbacks cannot be null");
        this.payload = new ArrayList(list);
        this.arg = arg;
    }
}
