package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.track
import di.resolver
import onboarding.OnboardingPageContent

object FragmentHooks {
    /** Sends the page's screen view (its page model) each time the page is shown. */
    @JvmStatic
    fun attach(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                (fragment as? OnboardingPageContent)?.let { resolver().track(it.pageModel) }
            }
        })
    }
}
