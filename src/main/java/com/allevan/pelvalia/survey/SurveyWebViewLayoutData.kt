package com.allevan.pelvalia.survey

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import webview.WebPageLayoutData

/** The parameters of the survey feature: the survey's page and how its screen is tracked (screen name, survey id). */
@Serializable
data class SurveyData(val url: String, val tracking: Tracking = Tracking())

/** The screen's tracking: its name and the survey's id. */
@Serializable
data class Tracking(val name: String = "survey", val id: String = "")

/** What the survey screen shows: the survey's page; its tracking; its redirection hash. */
@Serializable
data class SurveyWebViewLayoutData(
    override val url: String,
    val tracking: Tracking,
    val redirectionHash: RedirectionHash,
) : WebPageLayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)
}
