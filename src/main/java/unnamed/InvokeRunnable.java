/*
 * Runs a stored no-argument action when executed. Type 0 hands it to CoreThread.runAction as a
 * method reference. Every other type, 1 through 9 and the default alike, checks it for null and
 * invokes it directly on the running thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.synccore.CoreThread;

public final class InvokeRunnable implements Runnable {
    public final int type;
    public final NoArgFunction action;

    public InvokeRunnable(NoArgFunction action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        NoArgFunction action = this.action;
        switch (this.type) {
            case 0:
                // Binding the method reference throws NullPointerException right away when action
                // is null, so this path also fails fast before runAction sees it.
                CoreThread.runAction(action::invoke);
                break;
            case 1:
                // Throws when action is null, naming it "$tmp0" in the message.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 8:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 9:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
        }

    }

}
