/*
 * Writes values to JSON through android.util.JsonWriter, and is the context handed to
 * Firebase-style object and value encoders. encodeValue picks a JSON shape by type: null, numbers,
 * Base64 for byte arrays, JSON arrays for other arrays and collections, and objects for
 * String-keyed maps. Anything else goes to the encoder registered for its exact class, is written
 * as an enum number or name, or goes to the fallback encoder. Encoders call back into the add
 * methods, which write a field name then a value, so the nesting follows the recursion.
 * ensureActive guards writes against use of an inactive context.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Checked by ensureActive before most writes; it is set once in the constructor.
     */
    public final boolean active;
    public final JsonWriter writer;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When true, fields whose value is null are left out entirely instead of being written as
     * null.
     */
    public final boolean ignoreNullValues;

    public JsonValueEncoder(
            Writer writer,
            HashMap objectEncoders,
            HashMap valueEncoders,
            ObjectEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        this.encodeField(value, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        this.writer.name(name);
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        this.writer.name(name);
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        this.writer.name(name);
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor fieldDescriptor, final long n) throws IOException {
        final String name = fieldDescriptor.name;
        this.ensureActive();
        this.writer.name(name);
        this.ensureActive();
        this.writer.value(n);
        return this;
    }

    /**
     * Returns this so calls can be chained. The order of checks matters. Number is handled before
     * the encoder maps, so a registered encoder for a Number subclass is never consulted. Arrays,
     * collections and maps are likewise handled before any lookup.
     */
    public final JsonValueEncoder encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] b = (byte[]) obj;
                this.ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. A byte[] becomes one
                // JSON string, not an array of numbers.
                this.writer.value(Base64.encodeToString(b, 2));
                return this;
            }
            this.writer.beginArray();
            if (obj instanceof int[]) {
                int[] array = (int[]) obj;
                for (int j = 0; j < array.length; ++j) {
                    // int elements are widened to long so that the long overload of
                    // JsonWriter.value is used.
                    this.writer.value((long) array[j]);
                }
            } else if (obj instanceof long[]) {
                long[] array2 = (long[]) obj;
                for (int j = 0; j < array2.length; ++j) {
                    final long n = array2[j];
                    this.ensureActive();
                    this.writer.value(n);
                }
            } else if (obj instanceof double[]) {
                double[] array3 = (double[]) obj;
                for (int j = 0; j < array3.length; ++j) {
                    this.writer.value(array3[j]);
                }
            } else if (obj instanceof boolean[]) {
                boolean[] array4 = (boolean[]) obj;
                for (int j = 0; j < array4.length; ++j) {
                    this.writer.value(array4[j]);
                }
            } else if (obj instanceof Number[]) {
                Number[] array5 = (Number[]) obj;
                for (int j = 0; j < array5.length; ++j) {
                    this.encodeValue(array5[j]);
                }
            } else {
                Object[] array6 = (Object[]) obj;
                for (int j = 0; j < array6.length; ++j) {
                    this.encodeValue(array6[j]);
                }
            }
            this.writer.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            final Collection collection = (Collection) obj;
            this.writer.beginArray();
            // Elements are written in the collection's own iteration order.
            for (Object element : collection) {
                this.encodeValue(element);
            }
            this.writer.endArray();
            return this;
        }
        if (obj instanceof Map) {
            final Map map = (Map) obj;
            this.writer.beginObject();
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final Object key = entry.getKey();
                // A non-String key fails the cast inside encodeField and is rethrown as an
                // EncodingException naming the key and its class. Entries written before it stay
                // in the output.
                try {
                    this.encodeField(entry.getValue(), (String) key);
                    continue;
                } catch (ClassCastException ex) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            ex);
                }
            }
            this.writer.endObject();
            return this;
        }
        // The lookup uses the exact runtime class, so an encoder registered for a superclass or an
        // interface is not found. Object encoders take priority over value encoders.
        final ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) this.objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            final ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            }
            if (obj instanceof Enum) {
                // An enum implementing NumberedEnum is written as its number, and any other enum
                // as its constant name; for example, a constant RED becomes "RED".
                if (obj instanceof NumberedEnum) {
                    final int number = ((NumberedEnum) obj).getNumber();
                    this.ensureActive();
                    this.writer.value(number);
                    return this;
                }
                final String name = ((Enum) obj).name();
                this.ensureActive();
                this.writer.value(name);
                return this;
            } else {
                // The fallback encoder writes fields inside braces opened here, so it must emit
                // name-value pairs through this context.
                this.writer.beginObject();
                this.fallbackEncoder.encode(obj, this);
                this.writer.endObject();
            }
        } else {
            this.writer.beginObject();
            objectEncoder.encode(obj, this);
            this.writer.endObject();
        }
        return this;
    }

    /**
     * With ignoreNullValues false, a null value writes "name": null. With it true, the name is
     * skipped too, so the key is absent. A non-null value is written by encodeValue after the
     * name.
     */
    public final JsonValueEncoder encodeField(Object obj, String str) throws IOException {
        if (!this.ignoreNullValues) {
            this.ensureActive();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
            } else {
                this.encodeValue(obj);
            }
        } else if (obj != null) {
            this.ensureActive();
            this.writer.name(str);
            this.encodeValue(obj);
        }
        return this;
    }

    /**
     * Throws IllegalStateException when active is false; every primitive add calls it before
     * writing.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
