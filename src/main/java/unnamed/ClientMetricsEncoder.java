/*
 * Encodes a ClientMetrics value into an ObjectEncoderContext as four named fields. The static
 * block creates the shared INSTANCE and one FieldDescriptor per field, each carrying a ProtobufTag
 * numbered 1 to 4 under the Protobuf class key; encode then adds window, logSourceMetrics,
 * globalMetrics and appNamespace under those descriptors in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        INSTANCE = new ClientMetricsEncoder();
        final ProtobufTag tag0 = new ProtobufTag(1);
        final HashMap map0 = new HashMap<>();
        map0.put(Protobuf.class, tag0);
        // The property map is copied and wrapped as unmodifiable, so later changes to map0 cannot
        // reach the descriptor.
        windowDescriptor = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(map0)));
        final ProtobufTag tag1 = new ProtobufTag(2);
        final HashMap map1 = new HashMap<>();
        map1.put(Protobuf.class, tag1);
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(map1)));
        final ProtobufTag tag2 = new ProtobufTag(3);
        final HashMap map2 = new HashMap<>();
        map2.put(Protobuf.class, tag2);
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(map2)));
        final ProtobufTag tag3 = new ProtobufTag(4);
        final HashMap map3 = new HashMap<>();
        map3.put(Protobuf.class, tag3);
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(map3)));
    }

    @Override
    public final void encode(final Object o0, final Object o1) throws IOException {
        // Both arguments arrive as Object; anything but a ClientMetrics and an
        // ObjectEncoderContext fails with ClassCastException before a field is added.
        final ClientMetrics clientMetrics0 = (ClientMetrics) o0;
        final ObjectEncoderContext context = (ObjectEncoderContext) o1;
        final WindowInfo windowInfo0 = clientMetrics0.window;
        // Field values are passed as they are, null included; the context decides how each is
        // written.
        context.add(ClientMetricsEncoder.windowDescriptor, windowInfo0);
        context.add(ClientMetricsEncoder.logSourceMetricsDescriptor, clientMetrics0.logSourceMetrics);
        context.add(ClientMetricsEncoder.globalMetricsDescriptor, clientMetrics0.globalMetrics);
        context.add(ClientMetricsEncoder.appNamespaceDescriptor, clientMetrics0.appNamespace);
    }
}
