/*
 * Describes one injectable component: its name, the qualified types it provides, its dependencies,
 * two integer codes, a Provider factory and an exported set. The constructor wraps each set in an
 * unmodifiable view, so later changes to the passed sets still show through. create registers a
 * class plus any extra interfaces with empty dependencies, and singleton and singletonOf start
 * builders that have no extra types.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int scope;
    public final int kind;
    public final Provider factory;
    public final Set exported;

    public ComponentDefinition(String name, Set interfaces, Set dependencies, int scope, int kind, Provider factory, Set exported) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.scope = scope;
        this.kind = kind;
        this.factory = factory;
        this.exported = Collections.unmodifiableSet(exported);
    }

    public static ComponentBuilder singleton(Qualified qualified) {
        return new ComponentBuilder(qualified, new Qualified[0]);
    }

    public static ComponentBuilder singletonOf(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    @Override
    public final String toString() {
        // Example: "Component<[...]>{0, type=0, deps=[]}", where the first number is scope.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.scope + ", type=" + this.kind + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

    /**
     * The interface set collapses duplicate classes. Each extra interface is passed to
     * GcmMessages.checkNotNull with "Null interface". The name is null, both codes are 0, and the
     * factory is an EventDispatcher built from obj with 3.
     */
    public static ComponentDefinition create(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(Qualified.of(cls));
        for (Class cls2 : clsArr) {
            GcmMessages.checkNotNull(cls2, "Null interface");
            hashSet.add(Qualified.of(cls2));
        }
        EventDispatcher factory = new EventDispatcher(obj, 3);
        return new ComponentDefinition((String) null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, factory, hashSet3);
    }
}
