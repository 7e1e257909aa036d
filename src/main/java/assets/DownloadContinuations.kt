package assets

import android.content.Context
import app.download.UrlRequest
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import com.essence.fest.R
import di.resolver
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.single
import registration.Parameters

/** GET of [asset] on the content server (R.string.content_server_url): `<server>/assets/<name>`. */
internal fun assetRequest(asset: Asset): UrlRequest {
    val context = resolver().resolve(Context::class, Unit, Parameters()) as Context
    return UrlRequest.Builder().apply { url(context.getString(R.string.content_server_url).trimEnd('/') + "/assets/" + asset.name) }.build()
}

/** AssetSyncManager.download: fetches [asset] into the configuration's asset directory and gives its file. */
class DownloadAssetContinuation(
    private val asset: Asset,
    private val manager: AssetSyncManager,
    private val configuration: AssetsConfiguration,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File =
        manager.downloader.downloadFlow(assetRequest(asset), manager.storage.directoryFor(configuration), null).single() as File
}

/** AssetSyncManager.downloadMissing: fetches each of [assets] into [directory]; a failed one is handed to logDownloadError and the rest go on. */
class DownloadMissingContinuation(
    private val assets: Set<Asset>,
    private val manager: AssetSyncManager,
    private val directory: File,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (asset in assets) {
            manager.downloader.downloadFlow(assetRequest(asset), directory, null)
                .catch { AssetSyncManager.logDownloadError(manager, it) }
                .collect()
        }
    }
}
