package config

import remoteconfig.AppRemoteConfig

/** Loads new remote settings in the background; they are read from the next start on. */
class ConfigLoader(private val remoteConfig: AppRemoteConfig) {
    fun load() {
        remoteConfig.fetchAndActivate()
    }
}
