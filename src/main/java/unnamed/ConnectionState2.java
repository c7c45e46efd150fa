/*
 * Two-valued connection state: online or offline.
 */
package unnamed;

public enum ConnectionState2 {
    ONLINE,
    OFFLINE
}
