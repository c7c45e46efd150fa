/*
 * Passes its constructor argument straight to ProtoBuilder and adds no behaviour of its own.
 */
package unnamed;

public final class ProtoPreferences extends ProtoBuilder {
    public ProtoPreferences(androidx.datastore.preferences.protobuf.d builder) {
        super(builder);
    }
}
