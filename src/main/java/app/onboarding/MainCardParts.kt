package app.onboarding

import android.view.LayoutInflater
import android.view.View
import app.common.CommonHelpers
import com.allevan.interfacekit.databinding.OnboardingMainCardFragmentBinding
import com.allevan.interfacekit.onboarding.maincard.MainActionCardData
import com.allevan.interfacekit.onboarding.maincard.MainActionCardDataActionButton
import di.AppContainer
import di.resolver
import fe.SessionHandler
import kotlinx.coroutines.CoroutineScope
import metadata.MetadataKey
import metadata.onboardingFlow
import pagemodel.PageModel
import registration.Parameters
import screens.Screen
import theme.BadgeTheme
import tracking.ScreenView

/** The main card page's screen view: its onboarding analytics' screen, with the onboarding flow as metadata. */
class PageModelInitializer(private val fragment: OnboardingMainCardFragment) : () -> PageModel {
    override fun invoke(): PageModel {
        val analytics = (fragment.getPageData() as MainActionCardData).onboardingAnalytics
        return ScreenView(
            event = Screen(analytics.screenName, "onboarding_main_card"),
            metadata = mapOf(MetadataKey.onboardingFlow to "${analytics.flowName} Onboarding"),
        )
    }
}

/** The main card page's status bar colour ("statusBar" of its theme). */
object StatusBarColorInitializer : () -> Int {
    override fun invoke(): Int =
        CommonHelpers.resolveColor(AppContainer.get(), BadgeTheme.onboardingMainCard.pathFor("statusBar"), BadgeTheme.defaults().background.primary)
}

object DefaultsInitializer : () -> BadgeTheme.Defaults {
    override fun invoke(): BadgeTheme.Defaults = BadgeTheme.defaults()
}

object MainCardBindingFactory : (LayoutInflater) -> OnboardingMainCardFragmentBinding {
    override fun invoke(inflater: LayoutInflater): OnboardingMainCardFragmentBinding = OnboardingMainCardFragmentBinding.inflate(inflater)
}

/** A tap on the primary button: its action, or the next page. */
class PrimaryActionClickListener(private val fragment: OnboardingMainCardFragment) : (View) -> Unit {
    override fun invoke(view: View) =
        OnboardingMainCardFragment.handleAction(fragment, (fragment.getPageData() as MainActionCardData).primaryButton?.action)
}

/** A tap on the secondary (skip) button: its action, or the next page. */
class SecondaryActionClickListener(private val fragment: OnboardingMainCardFragment) : (View) -> Unit {
    override fun invoke(view: View) =
        OnboardingMainCardFragment.handleAction(fragment, (fragment.getPageData() as MainActionCardData).secondaryButton?.action)
}

/** Runs a button's action: opens its route through the session, as a top bar button does; then [onDone], if any. */
class ActionLaunchBlock(
    private val fragment: OnboardingMainCardFragment,
    private val action: MainActionCardDataActionButton.Action,
    private val onDone: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(action.route)
        onDone?.invoke()
    }
}
