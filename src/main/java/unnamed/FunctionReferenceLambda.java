package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound function references; kind 0: AddFolderDialogFragment's done (its submit). */
public final class FunctionReferenceLambda extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public FunctionReferenceLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((AddFolderDialogFragment) receiver).submit();
        return Unit.INSTANCE;
    }
}
