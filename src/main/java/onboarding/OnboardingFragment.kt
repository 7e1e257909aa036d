package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.CommonHelpers
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.onboarding.OnboardingSequence
import com.essence.fest.R
import redirection.RedirectionHashProvider
import sequence.OnboardingSequenceHolder

/**
 * The onboarding screen: shows its pages one at a time, each told where it stands in the sequence. A page that is done
 * (OnboardingPage.PageChangeListener) brings the next one; after the last, [onFinished] runs, or without it the screen
 * goes back.
 */
class OnboardingFragment(
    private val pages: List<OnboardingPage<*>> = emptyList(),
    override val redirectionHash: RedirectionHash? = null,
    private val onFinished: (() -> Unit)? = null,
) : Fragment(R.layout.onboarding_fragment), OnboardingPage.PageChangeListener, RedirectionHashProvider {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && pages.isNotEmpty()) show(0)
    }

    override fun onPageChanged(name: String, value: Boolean) {
        val next = pages.indexOfFirst { it.getPageLayoutId() == name } + 1
        when {
            next in 1 until pages.size -> show(next)
            onFinished != null -> onFinished.invoke()
            else -> CommonHelpers.navigateBack(this)
        }
    }

    private fun show(index: Int) {
        val page = pages[index]
        (page as? OnboardingSequenceHolder)?.onboardingSequence = OnboardingSequence(pages.size, index)
        childFragmentManager.beginTransaction().replace(R.id.onboardingPageContainer, page).commit()
    }
}
