/*
 * Wraps an Analytics client built from the given config, listener and storage; callback and
 * session start as null.
 */
package unnamed;

public final class ClientHolder {
    public Object callback;
    public Object session;
    public final Analytics client;

    public ClientHolder(ClientConfig config, ClientCallback listener, ClientStorage storage) {
        this.client = new Analytics(config, listener, storage);
    }
}
