/*
 * Pairs a name with a byte array, both set only in the constructor.
 */
package unnamed;

public final class NamedPayload {
    public final String name;
    public final byte[] data;

    public NamedPayload(String str, byte[] bArr) {
        this.name = str;
        this.data = bArr;
    }
}
