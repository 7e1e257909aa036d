package com.allevan.interfacekit.topbar

import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A button of a screen's top bar. */
@Serializable
sealed class TopBarButton {
    /** A button showing the image of that name; a tap sends "top_bar/button_tap" with its name and opens its route. */
    @Serializable
    @SerialName("image")
    data class ImageButton(val image: String, val name: String? = null, val onTap: Route? = null) : TopBarButton()

    /** A button showing the translation of [title]; a tap opens its route. */
    @Serializable
    @SerialName("text")
    data class TextButton(val title: String, val name: String? = null, val onTap: Route? = null) : TopBarButton()
}
