package modules;

import registration.ComponentRegistrar;
import resolution.DependencyResolver;

/**
 * A set of bindings: every module registers first, then each is handed the resolver in the same order.
 */
public interface ComponentModule {
    void register(ComponentRegistrar registrar);

    void resolve(DependencyResolver resolver);
}
