package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * What the QR scanner read for the identity screen (StorageCallback kind 3 opened it): the scanner
 * closes and the link is handed to the core to link this device to the one it names.
 */
public final class ResultDelegate implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public ResultDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scanner, Object data) {
        final String link = (String) data;
        ((FileQuery) scanner).close();
        ChangeListener.submit(CoreWorker.INSTANCE, new Function0<Object>() {
            @Override
            public Object invoke() {
                return uSyncLib.linkToMaster(link, false, true);
            }
        });
        return null;
    }
}
