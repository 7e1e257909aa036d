package screens

import androidx.fragment.app.Fragment
import app.layouts.LayoutProvider
import com.allevan.interfacekit.onboarding.OnboardingContext
import navigation.FeatureErrors
import onboarding.OnboardingFragment
import registration.Parameters
import resolution.DependencyResolver

/** The onboarding screen of a context: its pages, each made by the page layout bound under the page's layout key. */
class OnboardingScreen(private val resolver: DependencyResolver, private val context: OnboardingContext) {
    fun createFragment(): Fragment {
        val pages = context.content.pages.map { page ->
            val provider = resolver.resolveOrNull(LayoutProvider::class, page.layout, Parameters()) as LayoutProvider?
                ?: throw FeatureErrors.LayoutUnavailable("[FeatureErrors] No page layout \"${page.layout}\" for the page ${page.id}.")
            provider.getLayout(page.id, page.params)
        }
        return OnboardingFragment(pages, context.redirectionHash, context.onFinished, context.content)
    }
}
