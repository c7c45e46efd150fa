/*
 * Pairs a class with ActionDispatcher.createInitializer, so every registration holds that same
 * provider.
 */
package unnamed;

public final class TypeRegistration {
    public final kotlin.jvm.functions.Function1 provider;

    public final Class type;

    public TypeRegistration(final Class clz) {
        this.provider = ActionDispatcher.createInitializer;
        this.type = clz;
    }
}
