package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The delegate a BreadcrumbsView starts with: a crumb click (crumbs, index) does nothing. */
public final class StateKey implements Function2<Object, Object, Unit> {
    public static final StateKey DEFAULT = new StateKey();

    @Override
    public Unit invoke(Object crumbs, Object index) {
        return Unit.INSTANCE;
    }
}
