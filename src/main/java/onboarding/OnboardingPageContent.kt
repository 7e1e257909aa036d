package onboarding

import androidx.viewbinding.ViewBinding
import pagemodel.PageModel

/** What an onboarding page shows: its view binding (its view) and its page model (the screen view tracked for it). */
interface OnboardingPageContent {
    val binding: ViewBinding?

    val pageModel: PageModel
}
