package sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.AppRemoteConfig

/** Brings the start in line with the last fetched remote settings before the app reads them. */
class SyncService(private val remoteConfig: AppRemoteConfig) {
    suspend fun synchronize() {
        withContext(Dispatchers.IO) { remoteConfig.activate() }
    }
}
