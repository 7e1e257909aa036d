package com.allevan.interfacekit.onboarding.maincard

import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.Serializable

/** A button of the main card: its title and what a tap does (without an action, the onboarding moves on). */
@Serializable
data class MainActionCardDataActionButton(val title: String, val action: Action? = null) {
    /** Opens a route. */
    @Serializable
    data class Action(val route: Route)
}
