package com.allevan.interfacekit.topbar

import kotlinx.serialization.Serializable

/** A screen's top bar: its title (a text key) and its buttons on each side. */
@Serializable
data class TopBarData(
    val title: String? = null,
    val leftButtons: List<TopBarButton>? = null,
    val rightButtons: List<TopBarButton>? = null,
)
