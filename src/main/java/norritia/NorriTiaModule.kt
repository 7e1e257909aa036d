/*
 * Registers one NorriTia binding under BindingKind.SINGLETON. Its factory resolves
 * ContentRepository, Context and OTARepository from the resolver, each with the Unit key and empty
 * Parameters, and builds a ConcreteNorriTia. resolve does nothing.
 */
package norritia

import android.content.Context
import app.ota.OTARepository
import binding.BindingKind
import content.ContentRepository
import contentsource.ContentSource
import java.io.File
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds project switching: NorriTia over the content repository and the OTA content (kept in files/projects). */
class NorriTiaModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(NorriTia::class, BindingKind.SINGLETON, Unit) { r, _ ->
            val repository = r.resolve(ContentRepository::class, Unit, Parameters()) as ContentRepository
            val context = r.resolve(Context::class, Unit, Parameters()) as Context
            // The same repository instance goes both to ConcreteNorriTia and to its ContentSource.
            // The ContentSource's directory is "projects" inside the app's filesDir.
            ConcreteNorriTia(repository, ContentSource(r.resolve(OTARepository::class, Unit, Parameters()) as OTARepository, repository, File(context.filesDir, "projects")))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
