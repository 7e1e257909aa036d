package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings over Firebase Remote Config, with the defaults that apply until a fetch. */
class AppRemoteConfig(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {
    init {
        remoteConfig.setDefaults(mapOf<String, Any>(CARRIER_REPORTING to true))
    }

    /** Makes the last fetched values the ones read. */
    fun activate(): Boolean = remoteConfig.activate()

    /** Fetches new values and makes them the ones read. */
    fun fetchAndActivate(): Boolean {
        remoteConfig.fetch()
        return remoteConfig.activate()
    }

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    companion object {
        const val CARRIER_REPORTING = "carrier_reporting"
    }
}
