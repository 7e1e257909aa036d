package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.CommonHelpers
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.onboarding.OnboardingContent
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.OnboardingSequence
import com.essence.fest.R
import di.resolver
import kotlinx.serialization.json.Json
import registration.Parameters
import redirection.RedirectionHashProvider
import screens.OnboardingScreen
import sequence.OnboardingSequenceHolder

/**
 * The onboarding screen: shows its pages one at a time, each told where it stands in the sequence. A page that is done
 * (OnboardingPage.PageChangeListener) brings the next one; after the last, [onFinished] runs, or without it the screen
 * goes back. Its [content] and hash are kept as JSON in the arguments: when Android makes the screen again, its pages
 * are made again from them.
 */
class OnboardingFragment(
    pages: List<OnboardingPage<*>> = emptyList(),
    redirectionHash: RedirectionHash? = null,
    private val onFinished: (() -> Unit)? = null,
    content: OnboardingContent? = null,
) : Fragment(R.layout.onboarding_fragment), OnboardingPage.PageChangeListener, RedirectionHashProvider {
    init {
        arguments = Bundle().apply {
            content?.let { putString(CONTENT, Json.encodeToString(OnboardingContent.serializer(), it)) }
            redirectionHash?.let { putString(HASH, Json.encodeToString(RedirectionHash.serializer(), it)) }
        }
    }

    override val redirectionHash: RedirectionHash?
        get() = arguments?.getString(HASH)?.let { Json.decodeFromString(RedirectionHash.serializer(), it) }

    private val pages: List<OnboardingPage<*>> by lazy {
        pages.ifEmpty {
            val content = arguments?.getString(CONTENT)?.let { Json.decodeFromString(OnboardingContent.serializer(), it) }
                ?: return@lazy emptyList()
            val screen = resolver().resolve(OnboardingScreen::class, Unit, Parameters(OnboardingContext(redirectionHash, content, null))) as OnboardingScreen
            (screen.createFragment() as OnboardingFragment).pages
        }
    }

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

    private companion object {
        const val CONTENT = "onboardingContent"
        const val HASH = "redirectionHash"
    }
}
