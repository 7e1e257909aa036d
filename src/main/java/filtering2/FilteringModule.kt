/*
 * Registers how the container builds a FilteringHandler; the binding is a provider, so each
 * resolve makes a fresh ConcreteFilteringHandler from the caller's parameters.
 */
package filtering2

import binding.BindingKind
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/** Binds FilteringHandler: each list resolves its own with Parameters(initial mode, FilteringInfo by mode). */
class FilteringModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // Parameters are read by position: index 0 is the starting mode, index 1 the FilteringInfo
        // map; another order or type fails with ClassCastException.
        registrar.bind(FilteringHandler::class, BindingKind.PROVIDER, Unit) { _, parameters ->
            @Suppress("UNCHECKED_CAST")
            ConcreteFilteringHandler(
                parameters.values[0] as FilteringHandler.Mode,
                parameters.values[1] as Map<FilteringHandler.Mode, FilteringInfo>,
            )
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
