/*
 * Registers two singleton bindings: ConditionChecker as a ConcreteConditionChecker over the
 * resolver, and PredicateParser as a PredicateParserImpl over a BuildConfigProvider. resolve does
 * nothing.
 */
package conditions

import android.content.Context
import binding.BindingKind
import conditions.parser.PredicateParser
import conditions.parser.PredicateParserImpl
import config.BuildConfigProvider
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds the ConditionChecker that features follow their conditions with, and the parser of condition expressions. */
class ConditionsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ConditionChecker::class, BindingKind.SINGLETON, Unit) { resolver, _ -> ConcreteConditionChecker(resolver) }
        // The factory resolves the Android Context from the same resolver, so a Context binding
        // must be present by the time ConcreteConditionChecker first resolves the parser for a set
        // with a predicate.
        registrar.bind(PredicateParser::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            PredicateParserImpl(BuildConfigProvider(resolver.resolve(Context::class, Unit, Parameters()) as Context))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
