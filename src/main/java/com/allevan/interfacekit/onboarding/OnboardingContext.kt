package com.allevan.interfacekit.onboarding

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** What the onboarding screen is made from: its redirection hash, its content, and what runs once its last page is done. */
class OnboardingContext(
    val redirectionHash: RedirectionHash?,
    val content: OnboardingContent,
    val onFinished: (() -> Unit)?,
)
