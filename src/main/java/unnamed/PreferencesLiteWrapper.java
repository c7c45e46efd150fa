/*
 * Concrete PreferencesBase built from a datastore protobuf message, adding no behaviour of its
 * own.
 */
package unnamed;

public final class PreferencesLiteWrapper extends PreferencesBase {
    public PreferencesLiteWrapper(androidx.datastore.preferences.protobuf.d messageLite) {
        super(messageLite);
    }
}
