package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When a core job on a folder is done: the folders are read again, then the screens hear event 29
 * (kind 1: the folder was left, the "deleting" progress closes) or 4 (the folder changed), with its
 * id.
 */
public final class FolderJobCallback implements Function1<Object, Unit> {
    public final long id;
    public final int kind;

    public FolderJobCallback(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        ((FolderRepository) FolderRepository.instance.get()).reload();
        Analytics.getInstance().track(kind == 1 ? 29 : 4, Long.valueOf(id));
        return Unit.INSTANCE;
    }
}
