package telephony

import analytics.Analytics
import android.telephony.TelephonyManager
import remoteconfig.AppRemoteConfig

/** Reports the network carrier's name to analytics as the user property "carrier", when remote config allows it. */
class CarrierReporter(private val telephonyManager: TelephonyManager?, private val remoteConfig: AppRemoteConfig) {
    fun report(analytics: Analytics) {
        if (!remoteConfig.getBoolean(AppRemoteConfig.CARRIER_REPORTING)) {
            return
        }
        val carrier = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() }
        analytics.setUserProperty(CARRIER, carrier ?: UNKNOWN)
    }

    companion object {
        const val CARRIER = "carrier"
        const val UNKNOWN = "unknown"
    }
}
