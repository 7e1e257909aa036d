package com.allevan.interfacekit.fullscreenmedia

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/** The parameters of the full-screen media feature: the media's image ([a], "url") and its screen name ([b], "analytics"). */
@Serializable
data class FullScreenMediaData(
    @SerialName("url") @JvmField val a: String,
    @SerialName("analytics") @JvmField val b: Analytics = Analytics(),
) {
    @Serializable
    data class Analytics(val name: String = "full_screen_media")
}

/** What the full-screen media screen shows: the image [url]; its screen name; its redirection hash. */
@Serializable
data class FullScreenMediaLayoutData(
    val url: String,
    val analytics: FullScreenMediaData.Analytics,
    val redirectionHash: RedirectionHash,
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)
}
