package sequence

import com.allevan.interfacekit.onboarding.OnboardingSequence

/** A page that shows where it stands in the onboarding's pages; set before its view is made. */
interface OnboardingSequenceHolder {
    var onboardingSequence: OnboardingSequence
}
