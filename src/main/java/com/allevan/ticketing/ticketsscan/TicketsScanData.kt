package com.allevan.ticketing.ticketsscan

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable

/** Parameters of the "Ticketing.TicketsScan" feature: the ticketing provider, the screen's title and analytics. */
@Serializable
data class TicketsScanData(
    @JvmField val providerInfo: ProviderInfo,
    @JvmField val title: String? = null,
    @JvmField val analytics: Analytics? = null,
) {
    @Serializable
    data class Analytics(val screenName: String? = null)
}

/** What the tickets scan screen shows. */
data class TicketsScanLayoutData(
    val providerInfo: ProviderInfo,
    val title: String?,
    val analytics: TicketsScanData.Analytics?,
    val redirectionHash: RedirectionHash,
)
