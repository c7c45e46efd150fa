/*
 * Encodes a LogSourceMetrics into an EncoderContext as two keyed fields, logSource with proto tag
 * 1 and logEventDropped with tag 2. The keys are built once in the static initializer and shared
 * by the singleton instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder instance = new LogEventEncoder();
    public static final FieldKey logSourceKey;
    public static final FieldKey logEventDroppedKey;

    static {
        ProtoTag logSourceTag = new ProtoTag(1);
        HashMap map = new HashMap<>();
        map.put(ProtoField.class, logSourceTag);
        // Each key gets an unmodifiable copy of a map from ProtoField.class to its tag, so the
        // local map cannot change it later.
        logSourceKey = new FieldKey("logSource", Collections.unmodifiableMap(new HashMap<>(map)));
        ProtoTag logEventDroppedTag = new ProtoTag(2);
        HashMap map1 = new HashMap<>();
        map1.put(ProtoField.class, logEventDroppedTag);
        logEventDroppedKey = new FieldKey("logEventDropped", Collections.unmodifiableMap(new HashMap<>(map1)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Fields are added in tag order; a value or target of another type fails these casts with
        // ClassCastException.
        LogSourceMetrics metrics = (LogSourceMetrics) value;
        EncoderContext context = (EncoderContext) target;
        String logSource = metrics.logSource;
        context.add(logSourceKey, logSource);
        context.add(logEventDroppedKey, metrics.logEventDropped);
    }
}
