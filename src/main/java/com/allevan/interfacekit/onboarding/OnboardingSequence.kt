package com.allevan.interfacekit.onboarding

/** The number of pages of an onboarding and the index of one of them. */
data class OnboardingSequence(val pageCount: Int = 1, val currentIndex: Int = 0)
