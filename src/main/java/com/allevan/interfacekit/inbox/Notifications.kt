package com.allevan.interfacekit.inbox

import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.Serializable

/** The inbox server's answer: the notifications it holds. */
@Serializable
data class Notifications(val notifications: List<Notification> = emptyList()) {
    /** One notification; [date] is ISO-8601 with an offset (and optionally a zone). A tap tracks [OnTap.analytics] and opens [OnTap.redirection]. */
    @Serializable
    data class Notification(
        val id: String,
        @JvmField val date: String,
        val title: String? = null,
        val message: String? = null,
        val onTap: OnTap? = null,
    ) {
        @Serializable
        data class OnTap(val analytics: Analytics = Analytics(), val redirection: Route)

        @Serializable
        data class Analytics(val name: String? = null, val parameters: Map<String, String> = emptyMap())
    }
}
