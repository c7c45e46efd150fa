/*
 * Looks up a service by its interface class, with a presence check.
 */
package unnamed;

public interface ServiceLocator {
    boolean hasService(Class serviceInterface);
    
    Service2 getService(Class serviceInterface);
}
