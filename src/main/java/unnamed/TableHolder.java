package unnamed;

/**
 * Makes its value once, on the first getValue, and returns that same value after.
 */
public final class TableHolder {
    public NoArgFunction initializer;
    public Object value;
    public boolean initialized;

    public TableHolder(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
