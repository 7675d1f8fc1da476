/*
 * Describes one entry of a dependency container: the qualified types it provides, the types it
 * depends on, exported types, a factory and two flags. The sets are wrapped with
 * Collections.unmodifiableSet, so they cannot be changed through this object, although the
 * wrappers still read the sets that were passed in. Builders start from a QualifiedType or a
 * Class, and createComponent covers an already existing instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyComponent {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final byte componentType;
    public final boolean eager;
    public final ComponentFactory factory;
    public final Set exportedInterfaces;

    public DependencyComponent(String name, Set providedInterfaces, Set dependencies, int componentType, int eager, ComponentFactory factory, Set exportedInterfaces) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.componentType = (byte) componentType;
        // Any nonzero int counts as eager; only 0 gives false.
        this.eager = eager != 0;
        this.factory = factory;
        this.exportedInterfaces = Collections.unmodifiableSet(exportedInterfaces);
    }

    public static ComponentBuilder builderForQualified(QualifiedType type) {
        return new ComponentBuilder(type);
    }

    public static ComponentBuilder builderForClass(Class cls) {
        return new ComponentBuilder(cls);
    }

    // Builds a component that always provides the given instance.
    public static DependencyComponent createComponent(Object instance, Class cls, Class... interfaces) {
        HashSet provided = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet exported = new HashSet();
        // The concrete class and each listed interface become QualifiedType entries. Repeated
        // types collapse because the set is a HashSet.
        provided.add(QualifiedType.of(cls));
        for (Class iface : interfaces) {
            // Each interface is passed to requireNonNull with the message "Null interface" before
            // being added.
            UiHelpers.requireNonNull("Null interface", iface);
            provided.add(QualifiedType.of(iface));
        }
        InstanceFactory factory = new InstanceFactory(instance, (byte) 1);
        // The result has no name, no dependencies, componentType 0, is not eager and has no
        // exported types. It gets fresh copies of the provided and dependency sets.
        return new DependencyComponent(null, new HashSet(provided), new HashSet(dependencies), 0, 0, factory, exported);
    }

    @Override
    public final String toString() {
        // The value printed after "type=" is the eager flag as 1 or 0, while componentType is
        // printed first without a label.
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + ((int) this.componentType) + ", type=" + (this.eager ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
