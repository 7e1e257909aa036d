package com.allevan.ticketing.providers

import kotlinx.serialization.Serializable

/** Which ticketing provider a screen is for. */
@Serializable
data class ProviderInfo(@JvmField val provider: Provider) {
    @Serializable
    data class Provider(@JvmField val id: String)
}
