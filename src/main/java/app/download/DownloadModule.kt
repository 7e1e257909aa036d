/*
 * Registers as singletons the HTTP client and the pieces built on it and on app storage: the
 * storage manager, the OTA repository, the asset storage and the asset sync. Each factory receives
 * the resolver r and takes its dependencies through the private get helper, which resolves by the
 * expected type with a Unit qualifier.
 */
package app.download

import android.content.Context
import app.ota.OTARepository
import app.ota.RemoteOTARepository
import assets.AndroidAssetStorage
import assets.AssetStorage
import assets.AssetSync
import assets.AssetSyncManager
import binding.BindingKind
import com.google.android.gms.internal.measurement.q7_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import modules.ComponentModule
import okhttp3.OkHttpClient
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import storage.StorageManager

/** Binds the HTTP client and what downloads through it: the content storage, the OTA repository, the asset sync. */
class DownloadModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // One OkHttpClient, wrapped in OkHttpFetcher, is shared as the app's HttpClient.
        registrar.bind(HttpClient::class, BindingKind.SINGLETON, Unit) { _, _ -> OkHttpFetcher(OkHttpClient()) }
        // Storage is rooted at the files directory of the resolved Context.
        registrar.bind(StorageManager::class, BindingKind.SINGLETON, Unit) { r, _ ->
            StorageManager((r.resolve(Context::class, Unit, Parameters()) as Context).filesDir)
        }
        // Three arguments are resolved by their parameter types, and the fourth is the resolver's
        // logger.
        registrar.bind(OTARepository::class, BindingKind.SINGLETON, Unit) { r, _ ->
            RemoteOTARepository(r.get(), r.get(), r.get(), r.logger)
        }
        registrar.bind(AssetStorage::class, BindingKind.SINGLETON, Unit) { r, _ -> AndroidAssetStorage(r.get()) }
        // The asset sync's scope runs on the IO dispatcher. Its SupervisorJob keeps one failed
        // child from cancelling the others.
        registrar.bind(AssetSync::class, BindingKind.SINGLETON, Unit) { r, _ ->
            AssetSyncManager(r.get(), r.get(), q7_2.a(SupervisorJob() + Dispatchers.IO))
        }
    }

    /**
     * Nothing is resolved eagerly once registration ends.
     */
    override fun resolve(resolver: DependencyResolver) {
    }

    /**
     * T is inferred from the parameter being filled. The cast throws if the bound object is of
     * another type.
     */
    private inline fun <reified T : Any> DependencyResolver.get(): T = resolve(T::class, Unit, Parameters()) as T
}
