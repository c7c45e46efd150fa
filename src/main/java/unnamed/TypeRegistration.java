package unnamed;

public final class TypeRegistration {
    public final ObjectFunction provider;

    public final Class type;

    /**
     * Every registration uses the default provider; only the type varies.
     */
    public TypeRegistration(final Class clz) {
        this.provider = ActionDispatcher.DEFAULT;
        this.type = clz;
    }
}
