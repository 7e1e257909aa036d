package content

import android.content.Context
import binding.BindingKind
import com.allevan.core.content.initialcontent.RunConfiguration
import com.essence.fest.R
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import u8.ContentKeyProvider

/** Binds the one ContentRepository the app shares (also the ContentKeyProvider) and the initial content's RunConfiguration. */
class ContentModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ContentRepository::class, BindingKind.SINGLETON, Unit) { _, _ -> ContentRepository() }
        registrar.bind(ContentKeyProvider::class, BindingKind.PROVIDER, Unit) { resolver, _ ->
            resolver.resolve(ContentRepository::class, Unit, Parameters()) as ContentRepository
        }
        registrar.bind(RunConfiguration::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            val context = resolver.resolve(Context::class, Unit, Parameters()) as Context
            RunConfiguration(RunConfiguration.Content(context.getString(R.string.initial_content_key)))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
