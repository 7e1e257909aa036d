package com.allevan.interfacekit.editorial

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import webview.WebPageLayoutData

/** The parameters of the editorial page feature: the page file (of the content's editorial folder) and the page's name in analytics. */
@Serializable
data class EditorialPageData(val page: String, val analytics: Analytics? = null) {
    @Serializable
    data class Analytics(val name: String)
}

/** What the editorial page shows: the page file's address; the page's analytics; its redirection hash. */
@Serializable
data class EditorialPageLayoutData(
    override val url: String,
    val analytics: EditorialPageData.Analytics,
    val redirectionHash: RedirectionHash,
) : WebPageLayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)
}
