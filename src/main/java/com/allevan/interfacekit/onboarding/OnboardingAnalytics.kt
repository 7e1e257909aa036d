package com.allevan.interfacekit.onboarding

import kotlinx.serialization.Serializable

/** How an onboarding page is tracked: its screen name and the name of its onboarding flow. */
@Serializable
data class OnboardingAnalytics(val screenName: String, val flowName: String)
