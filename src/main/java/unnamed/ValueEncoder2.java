/*
 * Encoder whose kind picks the value type: kind 0 writes value as a String through encodeString,
 * and any other kind writes it as a Boolean through encodeBoolean. A value of the other type fails
 * the cast with a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoder2 implements ValueEncoder {
    public final int kind;

    public ValueEncoder2(int i) {
        this.kind = i;
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                String i = (String) value;
                ((ValueEncoderContext) context).encodeString(i);
                return;
            default:
                Boolean i2 = (Boolean) value;
                ((ValueEncoderContext) context).encodeBoolean(i2);
                return;
        }
    }
}
