package com.allevan.interfacekit.onboarding

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The pages of an onboarding, in order: each made by the page layout bound under [Page.layout] from its params. */
@Serializable
data class OnboardingContent(val pages: List<Page>) {
    @Serializable
    data class Page(val id: String, val layout: String, val params: JsonElement? = null)
}
