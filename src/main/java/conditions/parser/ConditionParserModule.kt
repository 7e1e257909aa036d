package conditions.parser

import android.content.Context
import binding.BindingKind
import config.BuildConfigProvider
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds the parser of condition expressions (ids joined by AND, OR, NOT and parentheses). */
class ConditionParserModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(PredicateParser::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            PredicateParserImpl(BuildConfigProvider(resolver.resolve(Context::class, Unit, Parameters()) as Context))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
