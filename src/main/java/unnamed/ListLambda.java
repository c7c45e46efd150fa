/*
 * One-argument function whose action is picked by input: 0 calls ChangeListener.notifyChanged on
 * the owner and returns Unit, 1 returns a new ArrayList copy of owner.items, and any other value
 * returns the current item count.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListLambda extends Lambda<Object> implements ObjectFunction {
    public final int input;
    public final WorkerBase owner;

    public ListLambda(WorkerBase owner, int input) {
        super(1);
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        Object result;
        switch(this.input) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit)p0, "it");
                ChangeListener.notifyChanged(this.owner);
                result = Unit.INSTANCE;
                break;
            case 1:
                // The argument is only null-checked; the result comes from owner.items alone.
                Intrinsics.checkNotNullParameter((List)p0, "it");
                result = new ArrayList((Collection)this.owner.items);
                break;
            default:
                Intrinsics.checkNotNullParameter((List)p0, "it");
                result = this.owner.items.size();
        }

        return result;
    }
}
