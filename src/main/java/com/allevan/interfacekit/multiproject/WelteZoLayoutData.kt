package com.allevan.interfacekit.multiproject

import com.allevan.interfacekit.onboarding.OnboardingAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import parameters.FeatureParameters

/** The onboarding's project-switching page: the project switched to, the page's analytics and its onboarding analytics. */
@Serializable
data class WelteZoLayoutData(
    val project: Project,
    val analytics: Analytics,
    val onboardingAnalytics: OnboardingAnalytics? = null,
) : FeatureParameters<WelteZoLayoutData> {
    override fun serializer(): KSerializer<WelteZoLayoutData> = WelteZoLayoutData.serializer()

    /** The project switched to: its name and group, its key and the URL of its OTA content list. */
    @Serializable
    data class Project(val name: String, val group: Group, val key: String? = null, val url: String? = null)

    @Serializable
    data class Group(val name: String)

    @Serializable
    data class Analytics(val screenName: String)
}
