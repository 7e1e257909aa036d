package modules

import binding.BindingKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import logging.Logger
import registration.ComponentRegistrar
import resolution.DependencyResolver

/** Binds what every part shares: the Json codec, the logger and the "singleThreadScope" scope, whose work runs one at a time. */
class CoreModule : ComponentModule {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun register(registrar: ComponentRegistrar) {
        // Unknown keys are skipped and lenient input is accepted when decoding, and default values
        // are written when encoding.
        registrar.bind(Json::class, BindingKind.SINGLETON, Unit) { _, _ ->
            Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true }
        }
        registrar.bind(Logger::class, BindingKind.SINGLETON, Unit) { resolver, _ -> resolver.logger }
        // Dispatchers.Default limited to a parallelism of 1 runs one coroutine at a time. The
        // thread it runs on can still change. The SupervisorJob keeps one failing child from
        // cancelling the others.
        registrar.bind(CoroutineScope::class, BindingKind.SINGLETON, SINGLE_THREAD_SCOPE) { _, _ ->
            CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    companion object {
        const val SINGLE_THREAD_SCOPE = "singleThreadScope"
    }
}
