/*
 * Base for a context element that is its own single entry: get and minusKey are handed to
 * CoroutineUtils with this element, fold runs the operation once on it, and plus merges another
 * context into it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(final ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // An empty context adds nothing, so this element is returned as is. Otherwise the other
        // context folds over its own elements, starting from this element, and ContextCombiner
        // joins each one in.
        return coroutineContext == EmptyContext.INSTANCE ? this : (CoroutineContext)coroutineContext.fold(this, ContextCombiner.INSTANCE);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return CoroutineUtils.getElement(this, contextKey);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 suspendFunction2) {
        // A lone element folds in one step: the operation receives the initial value and this
        // element.
        return suspendFunction2.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey contextKey) {
        return CoroutineUtils.minusElement(this, contextKey);
    }
}
