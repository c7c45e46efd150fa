/*
 * Encodes a MetricsReport by writing its metrics pair under a single descriptor named
 * storageMetrics, tagged as proto field 1. The descriptor is built once when the class loads and
 * is shared by INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

  public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

  @Override
  public void encode(Object um, Object field) throws IOException {
    MetricsReport storageMetrics = (MetricsReport) um;
    // Both arguments are cast without checks, so wrong types end in a ClassCastException.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) field;
    LongPair currentCacheSizeBytes = storageMetrics.metrics;
    objectEncoderContext.a(STORAGE_METRICS_DESCRIPTOR, currentCacheSizeBytes);
  }

  static {
    ProtoFieldAnnotation fieldAnnotation = new ProtoFieldAnnotation(1);
    HashMap hashMap = new HashMap();
    hashMap.put(ProtoField.class, fieldAnnotation);
    // The annotation map is copied and wrapped read-only before it goes to the descriptor.
    STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap(hashMap)));
  }
}
