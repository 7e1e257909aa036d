/*
 * Decodes the feature's optional analytics. If it or its screenName is absent, the value is null.
 */
package com.allevan.pelvalia.eventpass.initializer

import kotlinx.serialization.Serializable

/** Parameters of the "Pelvalia.EventPass" feature. */
@Serializable
data class EventPassData(@JvmField val analytics: Analytics? = null) {
    @Serializable
    data class Analytics(val screenName: String? = null)
}
