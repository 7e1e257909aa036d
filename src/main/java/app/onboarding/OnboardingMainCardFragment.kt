/*
 * Shows one onboarding page built from a MainActionCardData: a title, body text, a full-screen
 * image, up to two action buttons and, when the sequence has several pages, a dots indicator. The
 * page data comes either from the constructor or from a JSON string that createPageData decodes
 * with the Json instance resolved from AppContainer. Once the view exists, onViewCreated reads
 * that data and styles each view with colors looked up by theme token paths, each falling back to
 * a BadgeTheme default. onboardingSequence must be set before onViewCreated runs, because it
 * decides whether the dots are configured. The companion's handleAction either launches a button
 * action in the fragment's lifecycle scope or asks the parent pager to move on.
 */
package app.onboarding

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.o0_2
import app.common.ColorCache
import app.common.CommonHelpers
import app.common.ServiceLocator
import app.common.TextStyling
import app.textstyle.TextStyleSpec
import app.textstyle.TopBarStyle
import app.click.setDebouncedClickListener
import com.essence.fest.R
import com.google.android.gms.internal.measurement.q7_2
import com.allevan.interfacekit.databinding.OnboardingMainCardFragmentBinding
import com.allevan.interfacekit.onboarding.OnboardingSequence
import com.allevan.interfacekit.onboarding.maincard.MainActionCardData
import com.allevan.interfacekit.onboarding.maincard.MainActionCardDataActionButton
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.ui.views.DotsIndicatorView
import di.AppContainer
import registration.Parameters
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import translation.translate
import logging.Logger
import onboarding.OnboardingPage
import pagedata.PageData
import pagemodel.PageModel
import sequence.OnboardingSequenceHolder
import ui.ShadowHelper
import theme.BadgeTheme
import theme.TopBarColors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import insets.InsetsHandler
import toolbar.ToolbarInsetsHandler
import typography.TextStyles

class OnboardingMainCardFragment(
    data: MainActionCardData?,
    json: String?,
) : OnboardingPage<PageData>(data, json), OnboardingSequenceHolder {

    /**
     * Built once, on the first read of pageModel, by an initializer that receives this fragment;
     * later reads reuse that instance.
     */
    val pageModelLazy = lazy(PageModelInitializer(this))

    /**
     * Starts as a default OnboardingSequence; as the OnboardingSequenceHolder, it can be replaced
     * from outside, and onViewCreated reads its pageCount and currentIndex.
     */
    override var onboardingSequence: OnboardingSequence = OnboardingSequence()

    override val binding: OnboardingMainCardFragmentBinding by viewBinding(MainCardBindingFactory)

    /**
     * Like defaultsLazy below, computed once on first access; getStatusBarColor is what reads it.
     */
    val statusBarColorLazy = lazy(StatusBarColorInitializer)

    val defaultsLazy = lazy(DefaultsInitializer)

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one
     * passes null for both the data and the JSON.
     */
    constructor() : this(null, null)

    override val pageModel: PageModel get() = pageModelLazy.value

    /**
     * Deserializes the JSON into a MainActionCardData, using the serializer that q7_2.D returns
     * for that type from the Json instance's serializersModule.
     */
    override fun createPageData(json: String): PageData {
        // The resolved object is cast to Json, so a ClassCastException is thrown if the container
        // returns some other type.
        val serviceInstance = ServiceLocator.resolve<Any?>(
            AppContainer.get().resolve(
                Json::class,
                Unit,
                Parameters(arrayOf<Any?>())
            )
        ) as Json
        val decoded = try {
            with(serviceInstance) {
                decodeFromString(
                    q7_2.D(serializersModule, typeOf<MainActionCardData>()),
                    json
                )
            }
        } catch (j: SerializationException) {
            // Logs the decoding failure and then rethrows it, so callers still see the
            // SerializationException and no partial page data is returned.
            Logger.log(
                AppContainer.get().logger(),
                "String decoding of ${PageData.Companion.javaClass} went wrong: ${j.message}"
            )
            throw j
        }
        // The declared return type is PageData, so MainActionCardData has to be a PageData subtype
        // for this to compile.
        return decoded as MainActionCardData
    }

    /**
     * Every view on the card reads getPageData() cast to MainActionCardData, so this step needs
     * page data of that type already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // Inside with(tokens.card), each pathFor call builds a token path under the card, and
        // resolveColor uses the BadgeTheme default when that path yields no color.
        val tokens = BadgeTheme.onboardingMainCard
        with(binding) {
            with(tokens.card) {
                onboardingMainCardContainer.apply {
                    // Tinting the existing background keeps the container's shape and only changes
                    // its color.
                    backgroundTintList = ColorStateList.valueOf(
                        CommonHelpers.resolveColor(
                            AppContainer.get(),
                            pathFor("background"),
                            BadgeTheme.defaults().background.primary
                        )
                    )
                    ShadowHelper.applyShadow(
                        this,
                        CommonHelpers.resolveColor(
                            AppContainer.get(),
                            pathFor("shadow"),
                            BadgeTheme.defaults().shadow.card
                        )
                    )
                }
                // Each title, text and button label goes through the localizer's translate before
                // it is shown.
                onboardingMainCardTitle.apply {
                    text = ColorCache.localizer(AppContainer.get()).translate(
                        (getPageData() as MainActionCardData).title
                    )
                    setTextColor(
                        CommonHelpers.resolveColor(
                            AppContainer.get(),
                            pathFor("title"),
                            BadgeTheme.defaults().text.primary
                        )
                    )
                    TextStyling.applyTextStyle(
                        this,
                        TextStyles.onboardingMainCard.card.style("title", TextStyleSpec.TextStyleIds.titleXL)
                    )
                }
                onboardingMainCardText.apply {
                    text = ColorCache.localizer(AppContainer.get()).translate(
                        (getPageData() as MainActionCardData).text
                    )
                    setTextColor(
                        CommonHelpers.resolveColor(
                            AppContainer.get(),
                            pathFor("text"),
                            BadgeTheme.defaults().text.secondary
                        )
                    )
                    TextStyling.applyTextStyle(
                        this,
                        TextStyles.onboardingMainCard.card.style("text", TextStyleSpec.TextStyleIds.bodyL)
                    )
                }
                // primaryButton may be null; in that case the button is set to GONE, which also
                // removes it from the layout space.
                val actionButton = (getPageData() as MainActionCardData).primaryButton
                onboardingMainCardPrimaryActionButton.apply {
                    if (actionButton != null) {
                        text = ColorCache.localizer(AppContainer.get()).translate(
                            actionButton.title
                        )
                        // Button colors come from the button token group rather than directly from
                        // the card, so they resolve under a different path.
                        setBackgroundColor(
                            CommonHelpers.resolveColor(
                                AppContainer.get(),
                                button.pathFor("background"),
                                BadgeTheme.defaults().button.background
                            )
                        )
                        setTextColor(
                            CommonHelpers.resolveColor(
                                AppContainer.get(),
                                button.pathFor("text"),
                                BadgeTheme.defaults().text.onButton
                            )
                        )
                        TextStyling.applyTextStyle(
                            this,
                            TextStyles.onboardingMainCard.card.style("button", TextStyleSpec.TextStyleIds.headlineM)
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // secondaryButton is handled the same way: when it is null, the skip button is set
                // to GONE and none of its styling runs.
                val skipButton = (getPageData() as MainActionCardData).secondaryButton
                onboardingMainCardSecondaryActionButton.apply {
                    if (skipButton != null) {
                        setTextColor(
                            CommonHelpers.resolveColor(
                                AppContainer.get(),
                                pathFor("skip"),
                                BadgeTheme.defaults().text.accent
                            )
                        )
                        TextStyling.applyTextStyle(
                            this,
                            TextStyles.onboardingMainCard.card.style("skip", TextStyleSpec.TextStyleIds.headlineM)
                        )
                        text = ColorCache.localizer(AppContainer.get()).translate(
                            skipButton.title
                        )
                        // getDrawable may return null, and in that case the button is shown
                        // without an icon. mutate() gives this drawable its own state, so the tint
                        // does not spread to other uses of the same resource.
                        ContextCompat.getDrawable(context, R.drawable.ic_skip)?.mutate()?.let { drawable ->
                            drawable.setTint(
                                CommonHelpers.resolveColor(
                                    AppContainer.get(),
                                    pathFor("skip"),
                                    BadgeTheme.defaults().text.accent
                                )
                            )
                            // The drawable goes in the end (right) slot and is laid out at its
                            // intrinsic size.
                            binding.onboardingMainCardSecondaryActionButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            // This call receives the full-screen image view, the page's image and the fragment's
            // lifecycle scope, plus fixed trailing arguments.
            o0_2.x(
                onboardingMainCardImageFullScreen,
                (getPageData() as MainActionCardData).image,
                ColorCache.lifecycleScope(this@OnboardingMainCardFragment),
                false,
                null,
                null,
                28
            )
            // The dots are only configured when there is more than one page; with a count of zero
            // or one, the indicator keeps its layout state.
            if (onboardingSequence.pageCount > 1) {
                val sequence = onboardingSequence
                DotsIndicatorView.configure(
                    onboardingMainCardDotsIndicatorView,
                    sequence.pageCount,
                    sequence.currentIndex,
                    CommonHelpers.resolveColor(
                        AppContainer.get(),
                        tokens.card.dots.pathFor("selected"),
                        BadgeTheme.defaults().text.primary
                    ),
                    CommonHelpers.resolveColor(
                        AppContainer.get(),
                        tokens.card.dots.pathFor("normal"),
                        BadgeTheme.defaults().text.secondary
                    )
                )
            }
            // Both buttons get listeners with the same debounce value of 1000. A button set to
            // GONE cannot be clicked, so a listener on a hidden button never fires.
            onboardingMainCardPrimaryActionButton.setDebouncedClickListener(
                1000,
                PrimaryActionClickListener(this@OnboardingMainCardFragment)
            )
            onboardingMainCardSecondaryActionButton.setDebouncedClickListener(
                1000,
                SecondaryActionClickListener(this@OnboardingMainCardFragment)
            )
        }
    }

    /**
     * The toolbar insets handler takes its colors and text styles from the same onboardingMainCard
     * theme and typography as the card.
     */
    override fun getInsetsHandler(): InsetsHandler {
        return ToolbarInsetsHandler(
            this,
            binding.onboardingToolbar,
            TopBarColors(BadgeTheme.onboardingMainCard),
            TopBarStyle(TextStyles.onboardingMainCard)
        )
    }

    /**
     * The lazy value is cast to Number before toInt(), so a value of any other type throws a
     * ClassCastException here.
     */
    override fun getStatusBarColor(): Int {
        return (statusBarColorLazy.value as Number).toInt()
    }

    companion object {
        /** Runs the button's action, or lets the parent pager move on when the button has none. */
        @JvmStatic
        fun handleAction(
            fragment: OnboardingMainCardFragment,
            action: MainActionCardDataActionButton.Action?
        ) {
            // With a non-null action, the action runs in a coroutine tied to the fragment's
            // lifecycle scope. With a null action, the parent is asked to change page, passing
            // this page's layout id and true. If the parent is not a PageChangeListener, the safe
            // cast yields null and nothing happens.
            when {
                action != null -> {
                    ColorCache.lifecycleScope(fragment).launch(
                        block = ActionLaunchBlock(fragment, action, null)
                    )
                }

                else -> {
                    (fragment.parentFragment as? OnboardingPage.PageChangeListener)
                        ?.onPageChanged(fragment.getPageLayoutId(), true)
                }
            }
        }
    }

}
