package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The delegate a BreadcrumbsView starts with: a crumb click (index, crumb) does nothing. */
public final class StateKey implements Function2<Object, Object, Unit> {
    public static final StateKey DEFAULT = new StateKey();

    @Override
    public Unit invoke(Object index, Object crumb) {
        return Unit.INSTANCE;
    }
}
