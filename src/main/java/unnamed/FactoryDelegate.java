/*
 * Combines several ServiceLocators and asks them in array order; the first one that reports
 * support for a message type supplies its adapter.
 */
package unnamed;

public final class FactoryDelegate implements ServiceLocator {

    public ServiceLocator[] factories;

    @Override
    public final boolean hasService(Class messageType) {
        for (ServiceLocator factory : factories) {
            if (factory.hasService(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageAdapter getService(Class messageType) {
        for (ServiceLocator factory : factories) {
            if (factory.hasService(messageType)) {
                return factory.getService(messageType);
            }
        }
        // Reached when no factory claims the type, including when the array is empty.
        String message = "No factory is available for message type: " + messageType.getName();
        throw new UnsupportedOperationException(message);
    }
}
