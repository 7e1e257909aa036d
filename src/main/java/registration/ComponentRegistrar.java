/*
 * Receives bindings: bind records a factory, given the resolver and parameters, for a type, kind
 * and qualifier; install takes a module.
 */
package registration;

import binding.BindingKind;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import modules.ComponentModule;
import resolution.DependencyResolver;

/**
 * Takes the bindings of the component modules.
 */
public interface ComponentRegistrar {
    void bind(KClass type, BindingKind kind, Object qualifier,
            Function2<? super DependencyResolver, ? super Parameters, ?> factory);

    void install(ComponentModule module);
}
