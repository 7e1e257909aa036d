package com.allevan.interfacekit.onboarding.maincard

import com.allevan.interfacekit.onboarding.OnboardingAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import pagedata.PageData

/** The onboarding's main card page: a full-screen image, the card's title and text, up to two buttons, and how it is tracked. */
@Serializable
data class MainActionCardData(
    val title: String,
    val text: String,
    val image: String,
    val primaryButton: MainActionCardDataActionButton? = null,
    val secondaryButton: MainActionCardDataActionButton? = null,
    val onboardingAnalytics: OnboardingAnalytics,
) : PageData {
    @Suppress("UNCHECKED_CAST")
    override fun serializer(): KSerializer<PageData> = MainActionCardData.serializer() as KSerializer<PageData>
}
